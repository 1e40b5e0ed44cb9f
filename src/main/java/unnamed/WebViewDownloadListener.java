/*
 * Intercepts downloads on an InnerWebView and asks the user whether to open the URL outside the
 * page. The webView field is package-visible so that WebViewDownloadOpenListener can reach the
 * activity through it.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.InnerWebView;

public final class WebViewDownloadListener implements DownloadListener {
	final InnerWebView webView;

	public WebViewDownloadListener(InnerWebView webView) {
		this.webView = webView;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		
		// Nothing is downloaded here. The dialog is built on the view's activity, and only the URL
		// goes to the open button's listener.
		new AlertDialog.Builder(InnerWebView.getActivity(webView))
		.setIcon(R.drawable.alert_dialog_icon)
		.setTitle(R.string.error_title)
		.setMessage(R.string.webview_download_msg)
		.setPositiveButton(R.string.webview_download_open, new WebViewDownloadOpenListener(this,url))
		.setNegativeButton(R.string.webview_download_cancel, new DownloadCancelListener(this))
		.show();
	}
}
