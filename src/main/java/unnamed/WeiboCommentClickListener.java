package unnamed;

import android.view.View;

/** A tap on the comment bar runs the page's comment action. */
final class WeiboCommentClickListener implements View.OnClickListener {
	private WeiboDetailBinder parent;

	WeiboCommentClickListener(WeiboDetailBinder parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		// page.commentInfo is the action, so it must be set before the bar can be tapped.
		ActionLauncher.performAction(this.parent.activity, this.parent.page.commentInfo, null);
	}
}
