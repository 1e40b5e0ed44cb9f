/*
 * Hands the result of a file-picking activity to the web view's pending upload callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2103969.view.InnerWebView;

public final class InnerWebViewResultHandler implements ActivityResultListener
{
	private InnerWebView webView;
	
	public InnerWebViewResultHandler(InnerWebView webView)
	{
		this.webView = webView;
	}
	
	@Override public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Only request code 1 with a pending callback is handled; no intent or a result other than
		// OK passes null, and the callback is cleared so it is answered once.
		if ((requestCode == 1) && (InnerWebView.getUploadCallback(webView) != null))
		{
			Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
			InnerWebView.getUploadCallback(webView).onReceiveValue(result);
			InnerWebView.setUploadCallback(webView, null);
		}
	}
}
