/*
 * Builds the alert from the grid view's activity, with the exception's message as its text. The
 * Retry and Exit listeners reach the view through loadTask.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGridView;

/**
 * Shows the load error with Retry and Exit buttons. It is posted from GridLoadTask's exception path.
 */
final class GridErrorDialogTask implements Runnable {
	final GridLoadTask loadTask;
	private Exception error;

	GridErrorDialogTask(GridLoadTask loadTask, Exception error) {
		this.loadTask = loadTask;
		this.error = error;
	}

	public final void run() {
		// Any exception while building or showing the dialog is caught and ignored.
		try {
			new AlertDialog.Builder(CListGridView
					.getActivity(loadTask.gridView)).setIcon(
					R.drawable.ic_dialog_alert).setTitle(
					R.string.strLoadTitleError).setMessage(error.getMessage())
					.setPositiveButton(R.string.strLoadErrorRetry,
							new GridErrorRetryListener(this))
					.setNegativeButton(R.string.strLoadErrorExit,
							new GridErrorExitListener(this)).show();
		} catch (Exception e) {
		}
	}
}
