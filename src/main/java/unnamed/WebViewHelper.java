/*
 * Holds nothing: its constructor accepts an InnerWebView and discards it.
 */
package unnamed;

import cn.ralrotra.client2103969.view.InnerWebView;

public final class WebViewHelper {

	public WebViewHelper(InnerWebView view) {
	}
}
