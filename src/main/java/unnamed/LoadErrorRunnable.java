/*
 * Posted when start-up fails. It shows the error in a dialog that can't be cancelled, so it can
 * only be left by retrying through RetryLoadListener, which gets this runnable and its startUp, or
 * by exiting.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;

/** Start-up failed: the user may try again or leave. */
final class LoadErrorRunnable implements Runnable {
	final StartUpRunnable startUp;
	private final Exception error;

	LoadErrorRunnable(StartUpRunnable startUp, Exception error) {
		this.startUp = startUp;
		this.error = error;
	}

	@Override
	public final void run() {
		// String.valueOf shows a null exception message as the text "null".
		new AlertDialog.Builder(startUp.activity).setTitle(R.string.net_title).setMessage(String.valueOf(error.getMessage()))
				.setCancelable(false)
				.setPositiveButton(R.string.net_retry, new RetryLoadListener(this))
				.setNegativeButton(R.string.net_exit, new ExitDialogListener(startUp.activity)).show();
	}
}
