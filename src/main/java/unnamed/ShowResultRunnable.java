/*
 * Runnable that reports a page result. When the result carries at least one action, the first
 * action and the result's code and status go to AlertDialogActivity, started for result. Otherwise
 * the message is shown in a plain alert whose close button uses ResultDismissListener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.AlertDialogActivity;

final class ShowResultRunnable implements Runnable {
    private PageResult result;
    private Activity activity;
    private String message;

    ShowResultRunnable(PageResult result, Activity activity, String message) {
        this.result = result;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null result, null actions or an empty action list all fall through to the plain alert.
        if (result != null && result.actions != null && result.actions.size() > 0) {
            Intent intent = new Intent(activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", result.returnCode);
            intent.putExtra("Status", result.status);
            intent.putExtra("UIControl", result.actions.get(0).uiControl);
            intent.putExtra("ActionItem", result.actions.get(0));
            activity.startActivityForResult(intent, 60234);
            // Returning here keeps the plain alert from also appearing.
            return;
        }
        new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.button_close, new ResultDismissListener(this)).show();
    }
}
