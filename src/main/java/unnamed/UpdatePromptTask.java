/*
 * Shows the update dialog on the option list's activity, reached through the check task's listener
 * and adapter; download hands the address to any app that can view it, and cancel only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2103969.OptionListActivity;
import cn.ralrotra.client2103969.R;

/** Offers the newer version: its details, and a button that opens its download address. */
final class UpdatePromptTask implements Runnable {
	private UpdateCheckTask task;
	private String text;
	private String url;

	UpdatePromptTask(UpdateCheckTask task, String text, String url) {
		this.task = task;
		this.text = text;
		this.url = url;
	}

	@Override
	public final void run() {
		// Final, so the anonymous button listener can reach the activity after run returns.
		final OptionListActivity activity = task.parent.adapter.activity;
		new AlertDialog.Builder(activity).setTitle(R.string.update_label).setMessage(text)
				.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
