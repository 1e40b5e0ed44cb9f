package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

/**
 * Retry button. It reruns the load runnable on a new thread and shows the progress dialog again.
 */
final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable dialog;

	PersonDetailRetryListener(
			PersonDetailErrorRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		new Thread(PersonDetailPageView.getLoadRunnable(dialog.owner.view)).start();
		PersonDetailPageView.getProgressDialog(dialog.owner.view).show();
	}
}
