package unnamed;

import android.view.View;

/** A tap on the secondary button of a person's profile runs its action. */
final class SecondaryButtonClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable parent;
	private PersonButton button;

	SecondaryButtonClickListener(PersonDetailUpdateRunnable parent, PersonButton button) {
		this.parent = parent;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		// Works like the primary button's listener, for the button given at creation.
		ActionLauncher.performAction(parent.activity, button.action, null);
	}
}
