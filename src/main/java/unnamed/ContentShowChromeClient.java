/*
 * Chrome client for a ContentShowView's WebView that answers the page's file-picker requests and
 * JavaScript alerts. Each openFileChooser form stores the WebView's ValueCallback in the view. It
 * then opens a system chooser from the view's BaseActivity with request code 1, so the activity's
 * result handling must pass the picked file to that stored callback. The two- and three-argument
 * forms replace the stored callback and offer images only. The one-argument form offers any type
 * and does nothing while a callback is already stored. Alerts show a dialog whose close button is
 * handled by JsAlertDismissListener.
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
import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowChromeClient extends MyWebChromeClient {
    private ContentShowView contentView;
    
    public ContentShowChromeClient(ContentShowView view, WebChromeClient chromeClient) {
    	super(chromeClient);
        contentView = view;
    }
   
	@SuppressWarnings({ "rawtypes", "unused" })
	@Override
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2) {
        ContentShowView.setUploadMessage(contentView, paramValueCallback);
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        ContentShowView.getBaseActivity(contentView).startActivityForResult(Intent.createChooser(localIntent, "完成操作需要使用"), 1);
    }

    @SuppressWarnings({ "rawtypes", "unused" })
    @Override
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString) {
        ContentShowView.setUploadMessage(contentView, paramValueCallback);
        Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
        localIntent.addCategory("android.intent.category.OPENABLE");
        localIntent.setType("image/*");
        ContentShowView.getBaseActivity(contentView).startActivityForResult(Intent.createChooser(localIntent, "完成操作需要使用"), 1);
    }

    @SuppressWarnings("rawtypes")
    @Override
	public final void openFileChooser(ValueCallback paramValueCallback) {
        // A callback that is still stored blocks a second chooser until it is cleared.
        if (ContentShowView.getUploadMessage(contentView) == null) {
            ContentShowView.setUploadMessage(contentView, paramValueCallback);
            Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
            localIntent.addCategory("android.intent.category.OPENABLE");
            localIntent.setType("*/*");
            ContentShowView.getBaseActivity(contentView).startActivityForResult(Intent.createChooser(localIntent, "选择文件"), 1);
		}
    }
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ContentShowView.getBaseActivity(contentView)).setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.button_close, new JsAlertDismissListener(this, result));
        // Not cancelable, so only the close button dismisses the alert.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own.
        return true;
	}

}
