/*
 * Retry button of the person-detail error dialog. It starts the view's load runnable on a new
 * thread and shows the view's progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable runnable;

	PersonDetailRetryListener(
			PersonDetailErrorRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(PersonDetailPageView.getLoadRunnable(runnable.owner.view)).start();
		PersonDetailPageView.getProgressDialog(runnable.owner.view).show();
	}
}
