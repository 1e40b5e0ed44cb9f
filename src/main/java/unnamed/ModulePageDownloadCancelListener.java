package unnamed;

import android.content.DialogInterface;

/** Cancel on a module page's download question: the download is dropped. */
final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener {
	private ModulePageDownloadListener listener;

	ModulePageDownloadCancelListener(ModulePageDownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * The dialog is only dismissed, and nothing else is run.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
