package unnamed;

import android.view.View;

/** A tap on a post's user (name or avatar, or a forwarded post's name) runs the user's action. */
final class WeiboNameClickListener implements View.OnClickListener {
	private WeiboDetailBinder parent;
	private WeiboPost item;

	WeiboNameClickListener(WeiboDetailBinder parent, WeiboPost item) {
		this.parent = parent;
		this.item = item;
	}

	public final void onClick(View v) {
		// A user parsed without an action element has a null action, and the tap then does
		// nothing.
		if (this.item.user.action != null) {
			ActionLauncher.performAction(this.parent.activity, this.item.user.action, null);
		}
	}
}
