package unnamed;

import android.app.Activity;
import android.view.View;

/** A tap on a cell that stands for one action (a top navigation or menu bar cell) runs it. */
final class ActionItemClickListener implements View.OnClickListener {
	private final Activity context;
	private final ActionItem item;

	ActionItemClickListener(Activity context, ActionItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// No group arguments: the screen it opens offers no other actions of a group.
		ActionLauncher.performAction(context, item, null);
	}
}
