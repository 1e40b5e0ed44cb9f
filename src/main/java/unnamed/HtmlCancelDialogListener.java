/*
 * Dialog button handler that only sets the HTML activity's result to RESULT_CANCELED; it neither
 * closes the activity nor changes anything else.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.HtmlModeActivity;

public final class HtmlCancelDialogListener implements DialogInterface.OnClickListener {

    private HtmlModeActivity activity;

    public HtmlCancelDialogListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
	}
    
}
