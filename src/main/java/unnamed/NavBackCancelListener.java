package unnamed;

import android.content.DialogInterface;

/** The user chose to stay after the top bar's back button offered to exit: the dialog closes. */
final class NavBackCancelListener implements DialogInterface.OnClickListener {
	NavBackCancelListener(HtmlNavBackClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog only closes, and the page stays where it is.
		dialog.dismiss();
	}
}
