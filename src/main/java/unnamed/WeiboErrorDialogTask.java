/*
 * Runs on the UI thread after WeiboHtmlLoader catches an exception. It shows the exception's
 * message with a retry button and a back button. The loader field is package-visible because both
 * button listeners reach the view through it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.WeiboDetailPageView;

final class WeiboErrorDialogTask implements Runnable{
	final WeiboHtmlLoader loader;
	private Exception error;
	
	WeiboErrorDialogTask(WeiboHtmlLoader loader, Exception error){
		this.loader=loader;
		this.error=error;
	}

	public final void run() {
		// Any failure to build or show the dialog is only printed, so the user then sees no error.
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getBaseActivity(loader.view))
			.setIcon(R.drawable.alert_dialog_icon)
			.setTitle(R.string.error_title)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.error_retry, new WeiboErrorRetryListener(this))
			.setNegativeButton(R.string.error_back, new WeiboErrorCancelListener(this))
			.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
