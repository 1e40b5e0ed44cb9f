/*
 * Finishes the activity holding the owner's view, which CShakeView.getActivity finds, so the user
 * leaves the shake screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CShakeView;

/** The network error dialog's button: closes the shake screen. */
final class ShakeErrorNegativeListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialogRunnable owner;

	ShakeErrorNegativeListener(ShakeErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CShakeView.getActivity(owner.view).finish();
	}
}
