/*
 * Sends one payment request off the main thread and handles the outcome on the main thread.
 * requestPayment stores the server's reply on the activity as a PayResponse and returns the
 * status.success flag read back from the activity's order. onPostExecute either shows a failure
 * toast or continues by payType. Type 1 passes the order data and pay info to PayVerifier.verify
 * and, when that returns true, replaces the progress dialog with a processing one. Type 2 calls
 * PayStatusChecker.check and, on a nonzero result, offers a retry or cancel dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;

public final class PayTask extends AsyncTask {

    final PaylistActivity activity;
    
	private ActionItem order;
	private Context context;
	private int payType;

	public PayTask(PaylistActivity activity, ActionItem order, Context context, int payType) {
		super();
		this.activity = activity;
		this.order = order;
		this.context = context;
		this.payType = payType;
	}

    @Override
    protected final Object doInBackground(Object[] params) {
		// The result is always the Boolean from requestPayment, which is false whenever the
		// request threw.
		return requestPayment();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// On false, the progress dialog is dismissed and a short pay_failed toast is shown.
		if ((Boolean) result) {
			try {
				// Pay types other than 1 and 2 fall through with no action and leave any progress
				// dialog showing.
				switch (payType) {
				case 1:
                    if (new PayVerifier().verify(
							PaylistActivity.getOrder(activity).orderData, 
							PaylistActivity.getPayInfo(activity),
							1,
							activity)) {
						// The progress dialog is swapped only when verify returns true; when it
						// returns false, the old dialog stays up.
						activity.dismissProgress();
                        PaylistActivity.setProgressDialog(activity, AppUtils.showProgressDialog(activity, null, activity.getString(R.string.pay_processing), false));
					}
					break;
				case 2:
					activity.dismissProgress();
                    // Type 2 dismisses progress first. A zero check result then ends quietly, and
                    // only a nonzero one brings up the retry dialog.
                    int result1 = PayStatusChecker.check(
							activity,
							null, null,
							PaylistActivity.getOrder(activity).orderData,
                            "00");
					if (result1 != 0) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
						dialog.setIcon(R.drawable.ic_dialog_info)
								.setTitle(R.string.dialog_info)
								.setMessage(R.string.pay_incomplete)
								.setPositiveButton(R.string.pay_again,
                                        new PayRetryListener(this))
								.setNegativeButton(R.string.cancel,
                                        new PayCancelListener(this));
						dialog.create().show();
					}
					break;
				}
			} catch (Exception ex) {
				// An exception in either branch shows pay_failed but does not dismiss a progress
				// dialog that is still up.
				Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.dismissProgress();
			Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	private Boolean requestPayment() {
		try {
			// The request query is ActionID, SourceID, ZID and PayType, then UIControl, then
			// AppConfig.getUrlParams. ZID is zoneId followed directly by zoneSuffix with no separator,
			// and values are not encoded here.
			PaylistActivity.setResponse(activity, new PayResponse(HttpHelper.request(
                    context,
                    AppConfig.getBaseUrl(context, order.server) + "/pay/PayGet." + AppConfig.pageExtension + "?ActionID="
                            + order.actionId + "&SourceID="
                            + order.sourceId + "&ZID="
                            + order.zoneId + order.zoneSuffix + "&PayType="
                            + payType + "&UIControl="
                            + order.uiControl + AppConfig.getUrlParams(context),
                    order.timeout, order.timeout >= 0, false)));
			// The flag is read from the activity's order after the response is stored; an
			// exception in the request or here returns false.
			return PaylistActivity.getOrder(activity).status.success;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

}
