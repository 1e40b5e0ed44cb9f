package unnamed;

import android.content.DialogInterface;

/** The user declined the chosen file: the dialog closes and browsing goes on. */
final class FileCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The listener argument is not kept; this constructor stores nothing.
	 */
	FileCancelListener(FileItemClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
