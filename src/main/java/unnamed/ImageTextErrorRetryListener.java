/*
 * Retry button of the load-error dialog: it shows the progress dialog again and reruns the view's
 * load task on a fresh thread, leaving the request and page index as they were.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

final class ImageTextErrorRetryListener implements android.content.DialogInterface.OnClickListener {
	private ImageTextErrorDialogTask errorTask;
	ImageTextErrorRetryListener(ImageTextErrorDialogTask errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(errorTask.parent.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(errorTask.parent.view)).start();
	}
}
