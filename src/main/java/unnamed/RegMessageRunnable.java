package unnamed;

import android.widget.Toast;

/** Says why the registration failed: the server's reason, or that it could not be reached. */
final class RegMessageRunnable implements Runnable {
	private RegRequestTask request;
	private String message;

	RegMessageRunnable(RegRequestTask request, String message) {
		this.request = request;
		this.message = message;
	}

	@Override
	public final void run() {
		// The toast uses the form's activity as its context, reached through the request's
		// submitter.
		Toast.makeText(request.submitter.form.activity, message, Toast.LENGTH_SHORT).show();
	}
}
