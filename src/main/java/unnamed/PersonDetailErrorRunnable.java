package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

/**
 * Error dialog for a person-detail load. Retry restarts the load thread, and the negative button
 * finishes the activity.
 */
final class PersonDetailErrorRunnable implements Runnable {
	final PersonDetailLoadTask owner;
	private Exception error;

	PersonDetailErrorRunnable(PersonDetailLoadTask owner, Exception exception) {
		this.owner = owner;
		error = exception;
	}

	@Override
	public final void run() {
		try {
			(new AlertDialog.Builder(PersonDetailPageView.getActivity(owner.view))).setIcon(2130837615)
					.setTitle(2131165219)
					.setMessage(error.getMessage())
					.setPositiveButton(2131165218, new PersonDetailRetryListener(this))
					.setNegativeButton(2131165220, new PersonDetailFinishListener(this))
					.show();
		} catch (Exception e) {
			// If the dialog cannot be shown, the error is only logged.
			e.printStackTrace();
		}
	}
}
