package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	JsAlertDismissListener(Object owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
