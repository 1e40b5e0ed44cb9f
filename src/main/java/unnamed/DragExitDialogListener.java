/*
 * Confirms the exit prompt raised by HtmlDragTouchListener: it reaches the activity through that
 * listener, sets RESULT_OK, calls release on the application instance, then ends the whole process
 * with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.MyApplication;

final class DragExitDialogListener implements DialogInterface.OnClickListener {

    private HtmlDragTouchListener dragTouchListener;

    DragExitDialogListener(HtmlDragTouchListener dragTouchListener) {
        this.dragTouchListener = dragTouchListener;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        dragTouchListener.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.release();
        System.exit(0);
	}
}
