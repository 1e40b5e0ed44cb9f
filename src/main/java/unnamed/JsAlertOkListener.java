package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** Closes a page's alert and confirms it, so the page's script goes on. */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	private final JsResult result;

	JsAlertOkListener(FileChooserChromeClient client, JsResult result) {
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The JsResult must be answered. Left unanswered, it keeps the page's script waiting.
		result.confirm();
		dialog.dismiss();
	}
}
