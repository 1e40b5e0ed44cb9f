package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

/**
 * Shows the exception message with two buttons: one retries the load, the other closes the
 * activity.
 */
final class LoadErrorDialogTask implements Runnable {
	final ListLoadTask2 parent;
	private Exception error;
	
	LoadErrorDialogTask(ListLoadTask2 parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception raised while building or showing the dialog is ignored.
		try {
			  new AlertDialog.Builder(CListGridImgTxtView.getActivity(parent.view)).setIcon(2130837615).setTitle(2131165219).setMessage(error.getMessage())
					.setPositiveButton(2131165218, new ErrorRetryClickListener(this))
					.setNegativeButton(2131165220, new ErrorExitClickListener(this)).show();
		      return;
		} catch (Exception e) {
		}
	}
}
