/*
 * Hands a download URL to the system as an ACTION_VIEW intent when the user chooses open in an
 * InnerWebView's download dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2103969.view.InnerWebView;

final class WebViewDownloadOpenListener implements DialogInterface.OnClickListener {
	private WebViewDownloadListener listener;
	private String url;
	
	WebViewDownloadOpenListener(WebViewDownloadListener listener, String url){
		this.listener=listener;
		this.url=url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(this.url));
		// startActivity throws ActivityNotFoundException when no installed app can view the URL's
		// scheme.
		InnerWebView.getActivity(listener.webView).startActivity(intent);
	}
}
