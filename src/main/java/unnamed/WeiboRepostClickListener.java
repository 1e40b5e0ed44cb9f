package unnamed;

import android.view.View;

/** A tap on the repost bar runs the page's repost action. */
final class WeiboRepostClickListener implements View.OnClickListener {
	private WeiboDetailBinder parent;

	WeiboRepostClickListener(WeiboDetailBinder parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		// There is no null check here, and repostInfo is passed exactly as the page holds it.
		ActionLauncher.performAction(this.parent.activity, this.parent.page.repostInfo, null);
	}
}
