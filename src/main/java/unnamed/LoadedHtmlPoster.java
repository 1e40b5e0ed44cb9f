package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Runs on the UI thread and shows a failed PageResult's choice dialog on the view.
 */
final class LoadedHtmlPoster implements Runnable {
	private PageResult result;
	private WeiboHtmlLoader loader;

	LoadedHtmlPoster(WeiboHtmlLoader loader, PageResult result) {
		this.loader = loader;
		this.result = result;
	}

	public final void run() {
		loader.view.showChoiceDialog(WeiboDetailPageView.getBaseActivity(loader.view), result);
	}
}
