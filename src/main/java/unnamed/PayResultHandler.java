/*
 * Handles payment results posted to the pay list activity's thread, and acts only on messages
 * whose what is 1. For those it dismisses the progress dialog and checks the result string with
 * PayResultParser against the order's verifyKey. The resultStatus value then decides between
 * finishing with the configured result code and showing an error message. Any failure while
 * parsing shows the raw result string instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;
	
    public PayResultHandler(PaylistActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public final void handleMessage(Message msg) {
        try {
            // msg.obj must be a String; anything else fails this cast, lands in the outer catch,
            // which only prints the trace, and skips super.handleMessage.
            String strRet = (String) msg.obj;
            switch (msg.what) {
            case 1:
                activity.dismissProgress();
                try {
                    // Takes the text after resultStatus= up to and including the next }; for
                    // example, resultStatus={9000}; gives {9000}. If no } follows, the end index
                    // drops to 0, substring throws, and control lands in the catch below.
                    int prefixIndex = strRet.indexOf("resultStatus=");
                    String prefix = "resultStatus=";
                    String resultStatus = strRet.substring(
                    		prefixIndex + prefix.length(),
                            strRet.indexOf("}", prefixIndex + prefix.length()) + 1);
                    PayResultParser resultParser = new PayResultParser(strRet);
                    // A verify result of 1 shows the pay_sign_error message; any other value moves
                    // on to the status check.
                    if (resultParser.verify(PaylistActivity.getOrder(activity).verifyKey) == 1) {
                        AppUtils.showMessage(
                                activity,
                                activity.getString(R.string.dialog_info),
                                activity.getResources().getString(R.string.pay_sign_error),
                                android.R.drawable.ic_dialog_alert);
                    } else {
                        // Only the exact status {9000} finishes the activity with
                        // config.resultCode.
                        if (resultStatus.equals("{9000}")) {
                            activity.setResult(activity.config.resultCode);
                            activity.finish();
                        } else {
                            // Any other status looks up a string resource named alpay_error_ plus
                            // the status without braces; for example, {1234} gives
                            // alpay_error_1234. An unknown name gives identifier 0, getString then
                            // throws, and the raw result is shown by the catch.
                            AppUtils.showMessage(activity,
                                    activity.getString(R.string.dialog_info),
                                    activity.getString(activity.getResources()
                                            .getIdentifier("alpay_error_"
                                                            + resultStatus.substring(1, resultStatus.length() - 1),
                                                    "string", activity.getPackageName())),
                                    R.drawable.err
                            );
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showMessage(
                            activity,
                            activity.getString(R.string.dialog_info),
                            strRet,
                            R.drawable.err);
                }
                break;
            default:
                break;
            }
            // Reached only when nothing escaped the switch.
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
}
