package unnamed;

import android.view.View;

/** A tap on the primary button of a person's profile runs its action. */
final class PrimaryButtonClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable parent;
	private PersonButton button;

	PrimaryButtonClickListener(PersonDetailUpdateRunnable parent, PersonButton button) {
		this.parent = parent;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		// The activity comes from parent and the action from the button given at creation, both
		// read at tap time.
		ActionLauncher.performAction(parent.activity, button.action, null);
	}
}
