/*
 * Logs the exception and shows the generic network error as a short toast on the option list's
 * activity, reached through the check task's listener and its adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2103969.R;

/** The update check failed: says so. */
final class UpdateErrorTask implements Runnable {
	private UpdateCheckTask task;
	private Exception exception;

	UpdateErrorTask(UpdateCheckTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		AppUtils.log("Update: " + exception);
		Toast.makeText(task.parent.adapter.activity, R.string.network_exception, Toast.LENGTH_SHORT).show();
	}
}
