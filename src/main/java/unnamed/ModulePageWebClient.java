/*
 * Drives a ModulePageView's WebView. On finish it turns image loading back on, shows the WebView,
 * clears the view's loading flag, syncs cookies and starts a PageLoadedLogTask for the URL. Link
 * taps for mailto, geo and tel go to the system, and other links go through AppUtils.handleUrl.
 * Only URLs that handleUrl marks loadInWebView are left for the WebView to load.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2103969.view.ModulePageView;

public final class ModulePageWebClient extends WebViewClient {
	private ModulePageView view;

	public ModulePageWebClient(ModulePageView view) {
		this.view = view;
	}

	public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
		AppUtils.log("ZhuiDebug", "onPageStarted:" + url);
	}

	public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
		// refuse pages whose certificate is not valid
		handler.cancel();
	}

	public final void onPageFinished(WebView webView, String url) {
		AppUtils.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(webView, url);
		// Network images are re-enabled only once the page has finished, so the text shows before
		// the pictures load.
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(view, false);
		// Flushes cookies set during the load to storage.
		CookieSyncManager.getInstance().sync();
		(new PageLoadedLogTask(ModulePageView.getActivity(view), url, 0)).start(new Object[0]);
	}

	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// True means the WebView will not load the URL itself.
		boolean consumed = true;
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			ModulePageView.getActivity(view).startActivity(intent);
		} else {
			UrlResult result = AppUtils.handleUrl(ModulePageView.getActivity(view), url);
			// Returning false lets the WebView load the URL in place.
			if (result.loadInWebView) {
				super.shouldOverrideUrlLoading(webView, url);
				consumed = false;
			} else if (result.type == UrlActionType.ACTIONGROUP) {
				// value must be a decimal integer, or parseInt throws NumberFormatException. For
				// example, value "12" is re-dispatched as "actionitems:12".
				int groupId = Integer.parseInt(result.value);
				AppUtils.handleUrl(ModulePageView.getActivity(view), "actionitems:" + groupId);
				return consumed;
			}
		}
		return consumed;
	}
}
