package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;

/** With no login and no first page to register with, start-up asks the user to log in or register. */
final class LoginPromptRunnable implements Runnable {
	final StartUpRunnable parent;

	LoginPromptRunnable(StartUpRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// Cancel has a null listener, so it only closes the dialog. Login and register get
		// listeners that hold this runnable.
		new AlertDialog.Builder(parent.activity).setTitle(R.string.mainNotify).setMessage(R.string.login_prompt)
				.setPositiveButton(R.string.login, new LoginPromptListener(this))
				.setNeutralButton(R.string.register, new RegisterPromptListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
