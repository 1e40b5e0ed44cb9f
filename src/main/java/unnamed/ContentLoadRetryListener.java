package unnamed;

import android.content.DialogInterface;

/**
 * Retry button of the content view's load error dialog: runs the view's load on a new thread.
 */
final class ContentLoadRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable holder;

	ContentLoadRetryListener(LoadErrorDialogRunnable runnable) {
		this.holder = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each tap starts another thread running the same loadRunnable of the content view.
		new Thread(holder.owner.contentView.loadRunnable).start();
	}
}
