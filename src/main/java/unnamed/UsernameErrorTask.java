/*
 * Logs the exception under the name-edit tag and shows the generic network error as a short toast
 * on the activity reached through the submit task's two owners.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2103969.R;

/** The name change request failed: says so. */
final class UsernameErrorTask implements Runnable {
	private UsernameSubmitTask task;
	private Exception exception;

	UsernameErrorTask(UsernameSubmitTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		AppUtils.log("UserNameEdit: " + exception);
		Toast.makeText(task.owner.owner.activity, R.string.network_exception, Toast.LENGTH_SHORT).show();
	}
}
