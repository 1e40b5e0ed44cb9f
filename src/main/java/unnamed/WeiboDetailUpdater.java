package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Callback that hands the view and its activity to loadIfIdle.
 */
public final class WeiboDetailUpdater implements Callback {
	private WeiboDetailPageView view;

	public WeiboDetailUpdater(WeiboDetailPageView view0) {
		this.view = view0;
	}

	public final void update() {
		WeiboDetailPageView.loadIfIdle(this.view, WeiboDetailPageView.getActivity(this.view));
	}
}
