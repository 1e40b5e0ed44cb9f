/*
 * Dialog button handler that sets RESULT_CANCELED on the main activity, which Android returns to
 * the caller when that activity later finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.main;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    private main activity;

    public DialogCancelListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Setting the result is all this button does.
        activity.setResult(Activity.RESULT_CANCELED);
    }

}
