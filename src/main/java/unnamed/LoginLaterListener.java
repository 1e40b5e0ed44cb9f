package unnamed;

import android.content.DialogInterface;

/** "Later": closes the login-or-register question and stays on the screen. */
final class LoginLaterListener implements DialogInterface.OnClickListener {
	private LogoutClickListener listener;

	LoginLaterListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only dismisses the dialog. No login state changes here.
		dialog.dismiss();
	}
}
