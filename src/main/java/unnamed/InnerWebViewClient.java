/*
 * Reacts to web view events for the in-app browser: load errors become a toast posted to the UI
 * handler, finished pages update the title and nav buttons and sync cookies, and visited URLs are
 * pushed onto the view's own history stack that the back and nav button logic reads.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2103969.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
	final InnerWebView webView;

	public InnerWebViewClient(InnerWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		InnerWebView.getUiHandler(webView).post(new ReceivedErrorToast(this, description));
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel(); // Refuse pages with invalid SSL certificates
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {

		// A URL is skipped only when it contains "Jump.aspx?" and also starts with the app's base
		// URL; every other visited URL is recorded.
		if (url.indexOf("Jump.aspx?") < 0
				|| !url.startsWith(AppConfig.getBaseUrl(
						view.getContext(), ""))) {

			InnerWebView.getHistory(webView).push(new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Network images are allowed again once the page has finished.
		view.getSettings().setBlockNetworkImage(false);
		// 记录页面
		InnerWebView.setPageTitle(webView, view.getTitle());
		// A null title is stored as an empty string so later title updates always get a string.
		if (InnerWebView.getPageTitle(webView) == null) {
			InnerWebView.setPageTitle(webView, "");
		}

		InnerWebView.getUiHandler(webView).post(new NavButtonUpdater(this));

		// Сохраняем куки в постоянную память
		CookieSyncManager.getInstance().sync();

		new PageLoadedLogTask(InnerWebView.getActivity(webView), url, 0).start(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		// True tells the web view the URL was handled here; false lets the web view load it.
		boolean result = true;
		UrlResult urlResult = AppUtils.handleUrl(InnerWebView.getActivity(webView),
				url);

		if (urlResult.loadInWebView) {

			super.shouldOverrideUrlLoading(view, url);
			result = false;
		}

		else if (urlResult.type == UrlActionType.ACTIONGROUP) {

			// The group value is parsed as an integer and dispatched again as an actionitems URL,
			// e.g. 12 becomes actionitems:12; a non-numeric value throws NumberFormatException.
			int groupId = Integer.parseInt(urlResult.value);

			AppUtils.handleUrl(InnerWebView.getActivity(webView),
					"actionitems:" + groupId);
		}

		return result;
	}
}
