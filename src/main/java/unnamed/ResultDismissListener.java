package unnamed;

import android.content.DialogInterface;

/** Closes the message that an action's answer showed. */
final class ResultDismissListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; dismissing needs only the dialog passed in.
	 */
	ResultDismissListener(ShowResultRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
