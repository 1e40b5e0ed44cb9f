/*
 * Puts the view's built HTML into its WebView with network images blocked.
 * ContentShowWebViewClient.onPageFinished allows them again once the page is done.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ContentShowView;

public final class HtmlLoadRunnable implements Runnable {
    private ContentShowView contentView;

    public HtmlLoadRunnable(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
	public final void run() {
        // A failed build leaves the view as it was; the exception is logged.
        try {
        	// Blocking images first keeps them from loading while the page is still loading.
        	ContentShowView.getWebView(contentView).getSettings().setBlockNetworkImage(true);
            AppUtils.log("ZhuiDebug", "ReadyLoadData");
            // The HTML from buildHtml is loaded as UTF-8 text, with empty base and history URLs.
            ContentShowView.getWebView(contentView).loadDataWithBaseURL("", ContentShowView.buildHtml(contentView), "text/html", "utf-8", "");
            AppUtils.log("ZhuiDebug", "StartLoadData");
            return;
        } catch (Exception e) {
            AppUtils.log("ZhuiDebug", "LoadData failed: " + e);
        }
    }
}
