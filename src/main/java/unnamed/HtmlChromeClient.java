/*
 * Chrome client for the HTML page view, built on MyWebChromeClient around a wrapped client. Its
 * openFileChooser overloads answer a page's file input by saving the WebView's callback in the
 * activity's fileCallback and starting a chooser with request code 1. The activity's result
 * handling therefore has to match that code and deliver to that callback. JavaScript alerts are
 * shown as a native dialog instead of the WebView's own.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2103969.HtmlModeActivity;
import cn.ralrotra.client2103969.MyWebChromeClient;
import cn.ralrotra.client2103969.R;

public final class HtmlChromeClient extends MyWebChromeClient {

    private HtmlModeActivity activity;

    public HtmlChromeClient(HtmlModeActivity activity, WebChromeClient wrapped) {
        super(wrapped);
        this.activity = activity;
    }

    /**
     * The three-argument and two-argument forms always replace fileCallback with the new callback,
     * even while an earlier one is pending, and offer only images.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    	activity.fileCallback = uploadMsg;
    	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    	intent.addCategory(Intent.CATEGORY_OPENABLE);
    	intent.setType("image/*");
    	activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
    	}

    @SuppressWarnings("rawtypes")
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    	activity.fileCallback = uploadMsg;
    	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    	intent.addCategory(Intent.CATEGORY_OPENABLE);
    	intent.setType("image/*");
    	activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
    	}

    /**
     * The one-argument form does nothing while a callback is pending, so fileCallback must be
     * cleared after each result before another pick can start here. It accepts any type.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
    	if (activity.fileCallback == null) {
	    	activity.fileCallback = uploadMsg;
	    	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	    	intent.addCategory(Intent.CATEGORY_OPENABLE);
	    	intent.setType("*/*");
	    	activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
    	}
    }

    @Override
	public final boolean onJsAlert(WebView view, String url, String message,
                                   JsResult result) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.dialog_info)
				.setMessage(message)
				.setNegativeButton(R.string.ok,
						new JsAlertListener(this))
				.setCancelable(false).create().show();
		// Returning true marks the alert as handled by this dialog. The JsResult is not passed on
		// to JsAlertListener, which receives only this client.
		return true;
	}

}
