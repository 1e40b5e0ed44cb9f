package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert in the HTML mode. */
final class JsAlertListener implements DialogInterface.OnClickListener {
	JsAlertListener(HtmlChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// This only dismisses the dialog. No JsResult is answered here.
		dialog.dismiss();
	}
}
