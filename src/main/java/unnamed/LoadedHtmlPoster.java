package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Runs on the UI thread and passes a failed PageResult to the view's postResult.
 */
final class LoadedHtmlPoster implements Runnable {
	private PageResult result;
	private WeiboHtmlLoader loader;

	LoadedHtmlPoster(WeiboHtmlLoader loader0, PageResult result0) {
		this.loader = loader0;
		this.result = result0;
	}

	public final void run() {
		loader.view.postResult(WeiboDetailPageView.getActivity(loader.view), result);
	}
}
