package unnamed;

import android.view.View;

/** A tap on the third count of a person's profile runs its action. */
final class ThirdStatClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable parent;
	private PersonInfo info;

	ThirdStatClickListener(PersonDetailUpdateRunnable parent, PersonInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// info.thirdStat must be set before this listener is attached, or the tap throws.
		ActionLauncher.performAction(parent.activity, info.thirdStat.action, null);
	}
}
