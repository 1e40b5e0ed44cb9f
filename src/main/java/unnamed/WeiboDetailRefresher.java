package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * ResumeCallback that redraws the detail page from the detail already stored on the view, without
 * fetching.
 */
public final class WeiboDetailRefresher implements ResumeCallback {
	private WeiboDetailPageView view;

	public WeiboDetailRefresher(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void onCallback() {
		WeiboDetailPageView.getBaseActivity(this.view).showDetail(WeiboDetailPageView.getDetail(this.view));
	}
}
