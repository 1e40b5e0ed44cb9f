/*
 * Shows the returned status message in a dialog titled with the update label, whose only button
 * closes it; the activity comes through the check task's listener and adapter.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;

/** No newer version: shows the server's word on it. */
final class UpdateResultTask implements Runnable {
	private UpdateCheckTask task;
	private UpdateInfo update;

	UpdateResultTask(UpdateCheckTask task, UpdateInfo update) {
		this.task = task;
		this.update = update;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(task.parent.adapter.activity).setTitle(R.string.update_label)
				.setMessage(update.returnInfo.message).setPositiveButton(R.string.ok, null).show();
	}
}
