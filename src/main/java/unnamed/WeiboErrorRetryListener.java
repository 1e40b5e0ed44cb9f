/*
 * Retry button of the load-error dialog. It starts the view's load task on a new thread and shows
 * the view's progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

final class WeiboErrorRetryListener implements DialogInterface.OnClickListener {
	private WeiboErrorDialogTask task;
	
	WeiboErrorRetryListener(WeiboErrorDialogTask task){
		this.task=task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageView.getLoadTask(task.loader.view)).start();
		WeiboDetailPageView.getProgressDialog(task.loader.view).show();
	}
}
