/*
 * Shows the given message as a short toast on the activity reached through the submit task's owner
 * chain.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the name change. */
final class UsernameMessageTask implements Runnable {
	private UsernameSubmitTask task;
	private String message;

	UsernameMessageTask(UsernameSubmitTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
