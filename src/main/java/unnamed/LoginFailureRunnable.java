/*
 * Toasts the server's status message from the refused login's response on the form's activity,
 * reached through the request's click listener.
 */
package unnamed;

import android.widget.Toast;

/** Shows why the server refused the login. */
final class LoginFailureRunnable implements Runnable {
	private LoginRequestRunnable request;
	private ResponseResult result;

	LoginFailureRunnable(LoginRequestRunnable request, ResponseResult result) {
		this.request = request;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(request.clickListener.form.activity, result.status.message, Toast.LENGTH_SHORT).show();
	}
}
