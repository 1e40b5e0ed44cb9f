/*
 * Exit button of the load error dialog: finishes the grid view's activity, which it reaches
 * through the dialog task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListGridView;

final class GridErrorExitListener implements DialogInterface.OnClickListener {
	private GridErrorDialogTask parent;

	GridErrorExitListener(GridErrorDialogTask task) {
		parent = task;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		CListGridView.getActivity(parent.loadTask.gridView).finish();
	}
}
