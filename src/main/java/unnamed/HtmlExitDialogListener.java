/*
 * Dialog button handler that leaves the app from the HTML view. It sets RESULT_OK on the activity
 * it was given, calls release on the application instance, and then ends the process with
 * System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.HtmlModeActivity;
import cn.ralrotra.client2103969.MyApplication;

public final class HtmlExitDialogListener implements DialogInterface.OnClickListener {

    private HtmlModeActivity activity;

    public HtmlExitDialogListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.release();
        System.exit(0);
	}
    
}
