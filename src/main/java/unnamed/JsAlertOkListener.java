package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	JsAlertOkListener(FileChooserChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
