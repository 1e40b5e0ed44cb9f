/*
 * Turns WebView's newer file-chooser callback into the older openFileChooser overloads. Each
 * overload falls through to the one-argument form, which does nothing, so a subclass overrides
 * whichever form it needs.
 */
package cn.ralrotra.client2103969;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's pages' chrome client: a page's file field opens the subclass's openFileChooser, whose
 * chosen file is handed back to the page.
 */
public class MyWebChromeClient extends WebChromeClient {
	protected final WebChromeClient wrapped;

	public MyWebChromeClient(WebChromeClient wrapped) {
		this.wrapped = wrapped;
	}

	public void openFileChooser(ValueCallback uploadMsg) {
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
		// The first accept type is passed on, or "" when there is none; "camera" is passed when
		// capture is enabled.
		String[] types = params.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>() {
			public void onReceiveValue(Uri uri) {
				// One chosen Uri is wrapped in a one-element array; null is passed on as null,
				// which WebView treats as a cancelled choice.
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, types.length > 0 ? types[0] : "", params.isCaptureEnabled() ? "camera" : "");
		// True means this client handles the chooser, so the wrapped callback must eventually be
		// called.
		return true;
	}
}
