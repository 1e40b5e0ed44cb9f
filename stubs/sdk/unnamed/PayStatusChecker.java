// Stand-in for the UnionPay SDK's payment assistant (the billing service behind PayStatusChecker): the real one starts the UnionPay plugin, which can't be had here.
package unnamed;

import android.app.Activity;

/**
 * Starts a UnionPay payment of an order. The plugin is not installed here, so it answers -1 (nothing paid)
 * unless a test sets another answer.
 */
public final class PayStatusChecker {
	static final int PLUGIN_NOT_FOUND = -1;
	private static int answer = PLUGIN_NOT_FOUND;

	/** For tests only: what check answers from now on. */
	public static void setAnswer(int result) {
		answer = result;
	}

	/** 0 when the payment started, else why not. */
	public static int check(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		return answer;
	}
}
