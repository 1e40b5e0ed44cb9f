/*
 * Logs the exception and shows a short network-error toast on the login form's activity, which it
 * reaches through the request's click listener.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2103969.R;

/** The login request failed (no connection, no answer): says so. */
final class LoginErrorRunnable implements Runnable {
	private LoginRequestRunnable request;
	private Exception exception;

	LoginErrorRunnable(LoginRequestRunnable request, Exception exception) {
		this.request = request;
		this.exception = exception;
	}

	@Override
	public final void run() {
		AppUtils.log("Login: " + exception);
		// The toast shows only the fixed message; the exception's details go to the log alone.
		Toast.makeText(request.clickListener.form.activity, R.string.network_exception, Toast.LENGTH_SHORT).show();
	}
}
