/*
 * Shows a load exception's message in a dialog. Its Retry button starts the view's load runnable
 * again, and its Close button finishes the activity. A failure to build or show the dialog is only
 * printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {
	/**
	 * Package-visible so the retry and finish listeners can reach the view through it.
	 */
	final PersonDetailLoadTask owner;
	private Exception error;

	PersonDetailErrorRunnable(PersonDetailLoadTask owner, Exception exception) {
		this.owner = owner;
		error = exception;
	}

	@Override
	public final void run() {
		try {
			(new AlertDialog.Builder(PersonDetailPageView.getActivity(owner.view))).setIcon(R.drawable.dialog_icon)
					.setTitle(R.string.dialog_title)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.button_retry, new PersonDetailRetryListener(this))
					.setNegativeButton(R.string.button_close, new PersonDetailFinishListener(this))
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
