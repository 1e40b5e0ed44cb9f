/*
 * Back button of the load-error dialog. It finishes the detail page's activity, reached through
 * the task's loader and its view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

final class WeiboErrorCancelListener implements DialogInterface.OnClickListener {
	private WeiboErrorDialogTask task;
	
	WeiboErrorCancelListener(WeiboErrorDialogTask task){
		this.task=task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getBaseActivity(task.loader.view).finish();
	}
}
