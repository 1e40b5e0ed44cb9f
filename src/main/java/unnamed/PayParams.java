/*
 * Holds a text and an integer code; the activity argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2103969.PaylistActivity;

public final class PayParams {
	
	String text;
	int code;
	
	public PayParams(PaylistActivity activity, String text, int code) {
		this.text = text;
		this.code = code;
	}
}
