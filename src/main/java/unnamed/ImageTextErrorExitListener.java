/*
 * Close button of the load-error dialog: it finishes the activity hosting the grid view, which it
 * reaches through the error task's parent load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

final class ImageTextErrorExitListener implements android.content.DialogInterface.OnClickListener {
	private ImageTextErrorDialogTask errorTask;
	
	ImageTextErrorExitListener(ImageTextErrorDialogTask errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getActivity(errorTask.parent.view).finish();
	}
}
