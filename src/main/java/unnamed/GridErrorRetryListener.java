/*
 * Retry button of the load error dialog: shows the grid view's loading dialog again, then starts
 * the grid's loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListGridView;

final class GridErrorRetryListener implements DialogInterface.OnClickListener {
	private GridErrorDialogTask parent;

	GridErrorRetryListener(GridErrorDialogTask task) {
		this.parent = task;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		CListGridView.getDialog(parent.loadTask.gridView).show();
		new Thread(CListGridView.getLoader(parent.loadTask.gridView)).start();
	}
}
