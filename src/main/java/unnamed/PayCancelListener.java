package unnamed;

import android.content.DialogInterface;

/** "Cancel" of an incomplete payment: closes the question; the ways to pay stay on screen. */
final class PayCancelListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayCancelListener(PayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog: no new order is fetched, unlike PayRetryListener.
		dialog.dismiss();
	}
}
