/*
 * Forward button for the HTML view: it moves forward in the WebView history when that is possible
 * and otherwise does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.HtmlModeActivity;

public final class HtmlForwardClickListener implements View.OnClickListener {

    private HtmlModeActivity activity;

    public HtmlForwardClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
        if (activity.webView.canGoForward())
            activity.webView.goForward();
	}
}
