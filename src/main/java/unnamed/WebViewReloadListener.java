/*
 * Click handler that reloads the WebView held inside an InnerWebView, reached through the view's
 * getWebView accessor.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.InnerWebView;

public final class WebViewReloadListener implements View.OnClickListener {
	private InnerWebView webView;

	public WebViewReloadListener(InnerWebView view) {
		this.webView = view;
	}

	public final void onClick(View arg0) {
		InnerWebView.getWebView(this.webView).reload();
	}
}
