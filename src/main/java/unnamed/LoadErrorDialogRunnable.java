/*
 * Shows the load exception's message in a dialog with Retry and Close buttons, handled by
 * ContentLoadRetryListener and FinishDialogClickListener. If building or showing the dialog
 * throws, the message appears as a long toast instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ContentShowView;

final class LoadErrorDialogRunnable implements Runnable {
	/**
	 * Package-visible so the two button listeners can reach the view through the owner.
	 */
	final ContentShowLoadRunnable owner;
	private Exception error;

	LoadErrorDialogRunnable(ContentShowLoadRunnable owner, Exception exception) {
		this.owner = owner;
		error = exception;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(ContentShowView.getBaseActivity(owner.contentView)).setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.dialog_title)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.button_retry, new ContentLoadRetryListener(this))
					.setNegativeButton(R.string.button_close, new FinishDialogClickListener(this)).show();
		} catch (Exception e) {
			Toast.makeText(ContentShowView.getBaseActivity(owner.contentView), error.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
