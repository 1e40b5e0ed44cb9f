package unnamed;

import android.content.DialogInterface;

/** The user chose to stay after the drag handle offered to exit: the dialog closes. */
final class DragCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The owner argument is not kept; closing the dialog is all this does.
	 */
	DragCancelListener(HtmlDragTouchListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
