package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * ReloadCallback that hands the view and its activity to startLoading.
 */
public final class WeiboDetailReloader implements ReloadCallback {
	private WeiboDetailPageView view;

	public WeiboDetailReloader(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void onCallback() {
		// Each callback starts a new load with the view's current activity.
		WeiboDetailPageView.startLoading(this.view, WeiboDetailPageView.getBaseActivity(this.view));
	}
}
