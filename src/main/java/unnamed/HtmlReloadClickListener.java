/*
 * Click handler that reloads whatever page the activity's WebView is currently showing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.HtmlModeActivity;

public final class HtmlReloadClickListener implements View.OnClickListener {

    private HtmlModeActivity activity;

    public HtmlReloadClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
        activity.webView.reload();
	}
}
