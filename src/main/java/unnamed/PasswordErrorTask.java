/*
 * Reports a failed password-change request when run: it logs the exception, then shows a short
 * network-error toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2103969.R;

/** The password change request failed: says so. */
final class PasswordErrorTask implements Runnable {
	private PasswordSubmitTask task;
	private Exception exception;

	PasswordErrorTask(PasswordSubmitTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		AppUtils.log("UserPswEdit: " + exception);
		// The toast's context is the activity, reached through the submitting task's owner chain.
		Toast.makeText(task.owner.owner.activity, R.string.network_exception, Toast.LENGTH_SHORT).show();
	}
}
