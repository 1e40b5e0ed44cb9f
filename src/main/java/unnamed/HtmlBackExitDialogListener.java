/*
 * Yes handler for the exit prompt raised by HtmlBackClickListener. It reaches the activity through
 * that listener, sets RESULT_OK, calls release on the application instance, and then ends the
 * process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.MyApplication;

final class HtmlBackExitDialogListener implements DialogInterface.OnClickListener {

    final private HtmlBackClickListener backClickListener;

    HtmlBackExitDialogListener(HtmlBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        backClickListener.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.release();
        System.exit(0);
	}
}
