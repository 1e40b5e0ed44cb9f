package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Runs on the UI thread and shows a failed PageResult's choice dialog on the view.
 */
final class LoadedHtmlPoster implements Runnable {
	private PageResult result;
	private WeiboHtmlLoader loader;

	LoadedHtmlPoster(WeiboHtmlLoader loader0, PageResult result0) {
		this.loader = loader0;
		this.result = result0;
	}

	public final void run() {
		loader.view.showChoiceDialog(WeiboDetailPageView.getBaseActivity(loader.view), result);
	}
}
