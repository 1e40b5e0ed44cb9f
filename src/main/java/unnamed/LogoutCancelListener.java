/*
 * Dismisses the logout dialog only, so the login stays as it is; the button index is not looked
 * at.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the login: closes the logout question. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	private LogoutClickListener listener;

	LogoutCancelListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
