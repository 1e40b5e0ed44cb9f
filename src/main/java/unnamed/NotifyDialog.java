/*
 * Shows a start-up notice as an alert with a title, its content and a single OK button, on the
 * activity of the StartUpRunnable that created it; lastId and checkDate are handed on to
 * NotifyDialogClickListener with this object.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;

/** The day's notice, shown once; confirming it marks it as seen. */
final class NotifyDialog implements Runnable {
	final StartUpRunnable parent;
	final String content;
	final String title;
	final String lastId;
	final String checkDate;
	final String url = "";

	NotifyDialog(StartUpRunnable parent, String content, String title, String lastId, String checkDate) {
		this.parent = parent;
		this.content = content;
		this.title = title;
		this.lastId = lastId;
		this.checkDate = checkDate;
	}

	@Override
	public final void run() {
		// Showing a dialog means this must run on the UI thread.
		new AlertDialog.Builder(parent.activity).setTitle(title).setMessage(content)
				.setPositiveButton(R.string.ok, new NotifyDialogClickListener(this)).show();
	}
}
