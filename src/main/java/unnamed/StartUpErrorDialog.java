package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;

/** The home list could not be loaded: the user may try again or leave. */
final class StartUpErrorDialog implements Runnable {
	final StartUpRunnable owner;
	private final Exception error;

	StartUpErrorDialog(StartUpRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		// String.valueOf shows a null message as text instead of throwing. The dialog is not
		// cancelable, so the user must retry or exit.
		new AlertDialog.Builder(owner.activity).setTitle(R.string.net_title).setMessage(String.valueOf(error.getMessage()))
				.setCancelable(false)
				.setPositiveButton(R.string.net_retry, new ContentLoadDialogListener(this))
				.setNegativeButton(R.string.net_exit, new ExitDialogListener(owner.activity)).show();
	}
}
