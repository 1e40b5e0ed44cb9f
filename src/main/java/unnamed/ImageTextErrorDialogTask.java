/*
 * Runnable posted to the view's handler after a load throws. It shows an alert with the
 * exception's message; the retry button reruns the load, and the close button finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGridImgTxtView;

final class ImageTextErrorDialogTask implements Runnable {
	/**
	 * Package-visible so the two button listeners can reach the grid view through the load task.
	 */
	final ImageTextLoadTask parent;
	private Exception error;
	
	ImageTextErrorDialogTask(ImageTextLoadTask parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			  new AlertDialog.Builder(CListGridImgTxtView.getActivity(parent.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(error.getMessage())
					.setPositiveButton(R.string.button_retry, new ImageTextErrorRetryListener(this))
					.setNegativeButton(R.string.button_close, new ImageTextErrorExitListener(this)).show();
		      return;
		} catch (Exception e) {
		}
	}
}
