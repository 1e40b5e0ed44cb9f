package unnamed;

import android.content.DialogInterface;

/** The user chose to stay after the back button offered to exit: the dialog closes. */
final class HtmlBackCancelListener implements DialogInterface.OnClickListener {
	HtmlBackCancelListener(HtmlBackClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the dialog closes. The page and its history stay as they were.
		dialog.dismiss();
	}
}
