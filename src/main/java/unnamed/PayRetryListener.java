package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;

/** "Pay again" of an incomplete UnionPay payment: fetches a new order and pays it, as the tap on the way did. */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayRetryListener(PayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The progress dialog is shown before the new task starts. The new task uses the same
		// activity and order as the one that did not complete.
		PaylistActivity.setProgressDialog(task.activity, ProgressDialog.show(task.activity, "", task.activity.getString(R.string.pay_preparing)));
		// Only payType 2 (UnionPay) asks to pay again.
		new PayTask(task.activity, task.activity.order, task.activity, 2).execute();
	}
}
