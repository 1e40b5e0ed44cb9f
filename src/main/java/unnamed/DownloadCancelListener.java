package unnamed;

import android.content.DialogInterface;

/** The user declined a download: the dialog closes and nothing is fetched. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(Object owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only closes the dialog; nothing is started or stored.
		dialog.dismiss();
	}
}
