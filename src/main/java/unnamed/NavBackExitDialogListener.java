/*
 * Yes handler for the exit prompt from HtmlNavBackClickListener. It sets RESULT_OK on that
 * listener's activity, calls release on the application instance, and then ends the process with
 * System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.MyApplication;

final class NavBackExitDialogListener implements
        DialogInterface.OnClickListener {

    private HtmlNavBackClickListener backClickListener;

    NavBackExitDialogListener(HtmlNavBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        backClickListener.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.release();
        System.exit(0);
	}
}
