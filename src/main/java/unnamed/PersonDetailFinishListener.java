package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

/**
 * Negative button of the person-detail error dialog. It finishes the hosting activity.
 */
final class PersonDetailFinishListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable dialog;

	PersonDetailFinishListener(
			PersonDetailErrorRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		PersonDetailPageView.getActivity(dialog.owner.view).finish();
	}
}
