package unnamed;

import android.view.View;

/** A tap on the first count of a person's profile runs its action. */
final class FirstStatClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable parent;
	private PersonInfo info;

	FirstStatClickListener(PersonDetailUpdateRunnable parent, PersonInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// firstStat is read at tap time, not when the listener is built, so it must be non-null
		// then.
		ActionLauncher.performAction(parent.activity, info.firstStat.action, null);
	}
}
