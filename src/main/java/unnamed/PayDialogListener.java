/*
 * Closes the dialog and then finishes the pay list screen with the result code held in its config,
 * so the caller receives that code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.PaylistActivity;

public final class PayDialogListener implements DialogInterface.OnClickListener {

    private PaylistActivity activity;

    public PayDialogListener(PaylistActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.config.resultCode);
		activity.finish();
	}
}
