/*
 * Handles the WebView's chrome callbacks for file inputs and JavaScript alerts. Each file-chooser
 * variant stores the page's upload callback in the activity and starts a system chooser, whose
 * result returns to the activity under request code 3. Alerts become a native dialog.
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
import cn.ralrotra.client2103969.main;

public final class FileChooserChromeClient extends MyWebChromeClient
{
    private main activity=null;
    public FileChooserChromeClient(main activity,WebChromeClient chromeClient){
    	super(chromeClient);
    	this.activity=activity;
    }

	/**
	 * Opens a chooser only while main.getUploadCallback(activity) is null, so a call made while one is pending
	 * does nothing.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
	    if(main.getUploadCallback(activity)==null)
	    {
			main.setUploadCallback(activity, uploadMsg); 
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);  
			intent.addCategory(Intent.CATEGORY_OPENABLE);  
			intent.setType("*/*");  
			activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), 3);  
	    }
	}                

	@Override
	public final void openFileChooser( ValueCallback uploadMsg, String acceptType ) {
		// Unlike the one-argument form, this replaces any pending callback and always asks for
		// images, whatever acceptType says.
		main.setUploadCallback(activity, uploadMsg); 
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 3);
	}


	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		// Same as the two-argument form; capture is ignored as well.
		main.setUploadCallback(activity, uploadMsg);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		activity.startActivityForResult( Intent.createChooser( intent, "完成操作需要使用"), 3);
	}
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, final JsResult result)
	{
		// The dialog cannot be cancelled, so only the close button, whose listener holds result,
		// ends the alert. Returning true tells the WebView the alert is handled here.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
		.setTitle(R.string.mainNotify)
		.setMessage(message)
		.setNegativeButton(R.string.button_close,new JsAlertOkListener(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}

}
