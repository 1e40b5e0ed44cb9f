/*
 * Shows the server's message text as a short toast on the activity two owner links up from the
 * submitting task.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the password change. */
final class PasswordMessageTask implements Runnable {
	private PasswordSubmitTask task;
	private String message;

	PasswordMessageTask(PasswordSubmitTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
