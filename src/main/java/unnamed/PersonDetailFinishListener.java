/*
 * Close button of the person-detail error dialog. It finishes the view's activity, which it
 * reaches through the owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

final class PersonDetailFinishListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable runnable;

	PersonDetailFinishListener(
			PersonDetailErrorRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getActivity(runnable.owner.view).finish();
	}
}
