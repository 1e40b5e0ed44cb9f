/*
 * Handles an InnerWebView's file-upload requests and JavaScript alerts, and passes the wrapped
 * client to MyWebChromeClient's constructor. Each file chooser overload stores the page's
 * ValueCallback on the view and starts a system chooser for GET_CONTENT with request code 1. The
 * picked result therefore arrives through the activity's result for that code. Alerts are shown as
 * native dialogs on the same activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2103969.MyWebChromeClient;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient {
	private InnerWebView webView;

	public InnerChromeClient(InnerWebView webView, WebChromeClient wcc) {
		super(wcc);
		this.webView = webView;
	}

	/**
	 * Covers the overload with a capture hint. Both acceptType and capture are ignored, and the
	 * chooser always asks for an image; any callback already stored is overwritten.
	 */
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		InnerWebView.setUploadCallback(webView, uploadMsg);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 1);
	}

	/**
	 * Same as the three-argument form, without a capture hint: only images are offered, and an
	 * earlier stored callback is replaced.
	 */
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		InnerWebView.setUploadCallback(webView, uploadMsg);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, "\u5b8c\u6210\u64cd\u4f5c\u9700\u8981\u4f7f\u7528"), 1);
	}

	public final void openFileChooser(ValueCallback uploadMsg) {
		// Unlike the other overloads, this one does nothing while a callback is still stored. It
		// also accepts any MIME type.
		if (InnerWebView.getUploadCallback(webView) == null) {
			InnerWebView.setUploadCallback(webView, uploadMsg);
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(intent, "\u9009\u62e9\u6587\u4ef6"), 1);
		}
	}

	/**
	 * Returning true tells the WebView that the alert is handled here. The dialog cannot be
	 * cancelled, so the page's JsResult is answered only through the close button's
	 * JsAlertDismissListener.
	 */
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(webView)).setTitle(R.string.dialog_title).setMessage(message)
		.setNegativeButton(R.string.button_close, new JsAlertDismissListener(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}
}
