package unnamed;

import android.view.View;

/** A tap on the second count of a person's profile runs its action. */
final class SecondStatClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable parent;
	private PersonInfo info;

	SecondStatClickListener(PersonDetailUpdateRunnable parent, PersonInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		// secondStat is never null, because PersonInfo always builds it, but its action is null
		// when the stat has none.
		ActionLauncher.performAction(parent.activity, info.secondStat.action, null);
	}
}
