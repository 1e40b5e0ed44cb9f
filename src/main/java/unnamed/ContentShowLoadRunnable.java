/*
 * Loads the current item's page on a worker thread and hands the outcome back to the view. It
 * reads the view's item, title, URLs, image width and preferences, then calls
 * AppUtils.loadHtmlPage and stores the page in the view. A successful page posts
 * ContentLoadDoneRunnable to the view's handler. A status that is not successful opens the view's
 * choice dialog, and an exception posts LoadErrorDialogRunnable. The page-loaded flag keeps a
 * second run from starting a load while one is in progress.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowLoadRunnable implements Runnable {
	final ContentShowView contentView;

	public ContentShowLoadRunnable(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void run() {
		try {
			// A run that starts while another load is in progress does nothing.
			if (!ContentShowView.isPageLoaded(contentView)) {
				AppUtils.log("ZhuiDebug", (new StringBuilder("screenwidth"))
						.append(ContentShowView.getImageWidth(contentView)).append(":")
						.toString());
				// The flag is set before any work. It is cleared on success, on failure, so that
				// the choice dialog's retry can load again, and on an exception.
				ContentShowView.setPageLoaded(contentView, true);
				if (ContentShowView.getLoadMode(contentView) == 1) {
					// Load mode 1 starts with a fresh, empty content builder.
					ContentShowView.setContentBuilder(contentView, new StringBuilder());
				}
				// NoOptimize defaults to 0 and is passed through as the optimize argument;
				// NightMode defaults to false.
				int optimize = ContentShowView.getPrefs(contentView).getInt("NoOptimize", 0);
				ContentShowView.setNightMode(contentView, ContentShowView.getPrefs(contentView).getBoolean("NightMode", false));
				// The last argument is true only when the pending URL is exactly "1".
				ContentShowView.setCurrentPage(contentView, AppUtils.loadHtmlPage(ContentShowView.getBaseActivity(contentView),
						ContentShowView.getCurrentItem(contentView).zid,
						ContentShowView.getCurrentItem(contentView).actionId,
						ContentShowView.getTitle(contentView),
						ContentShowView.getCurrentItem(contentView).actionParam,
						ContentShowView.getLoadMode(contentView),
						optimize,
						ContentShowView.getTempUrl(contentView),
						ContentShowView.getPendingUrl(contentView),
						ContentShowView.getImageWidth(contentView),
						ContentShowView.getCurrentItem(contentView),
						"1".equals(ContentShowView.getPendingUrl(contentView))));
				// Reset to "0" so the next load sees that flag as false unless something sets it
				// again.
				ContentShowView.setPendingUrl(contentView, "0");
				ContentShowView.getProgressDialog(contentView).dismiss();
				AppUtils.log("ZhuiDebug", "EndLoadingHtml");
				// The progress dialog has already been dismissed, whatever the outcome.
				if (!ContentShowView.getCurrentPage(contentView).result.success) {
					ContentShowView.getProgressDialog(contentView).dismiss();
					ContentShowView.setPageLoaded(contentView, false);
					PageResult result = ContentShowView.getCurrentPage(contentView).result;
					contentView.showChoiceDialog(ContentShowView.getBaseActivity(contentView), result);
				} else {
					ContentShowView.getViewHandler(contentView).post(new ContentLoadDoneRunnable(this));
					ContentShowView.setPageLoaded(contentView, false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ContentShowView.setPageLoaded(contentView, false);
			ContentShowView.getProgressDialog(contentView).dismiss();
			// The error dialog is posted to the handler rather than shown from this worker thread.
			ContentShowView.getViewHandler(contentView).post(new LoadErrorDialogRunnable(this, e));
		}
	}
}
