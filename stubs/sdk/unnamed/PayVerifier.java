// Stand-in for the Alipay SDK's payer (the billing service behind PayVerifier): the real one hands the order to the Alipay app, which can't be had here.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Takes an order for the Alipay app and answers through callback (message what, obj the result string).
 * Nothing is paid here: the answer is "order not paid" (resultStatus 4000) unless a test sets another.
 */
public final class PayVerifier {
	static final String UNPAID = "resultStatus={4000};memo={Alipay is not available here};result={}";
	private static String answer = UNPAID;

	/** For tests only: the result string that the next payments answer; null restores the unpaid answer. */
	public static void setAnswer(String result) {
		answer = result == null ? UNPAID : result;
	}

	/** Hands orderInfo over; true once it is taken, the result then comes to callback. */
	public boolean verify(String orderInfo, Handler callback, int what, Activity activity) {
		Message msg = callback.obtainMessage(what, answer);
		callback.sendMessage(msg);
		return true;
	}
}
