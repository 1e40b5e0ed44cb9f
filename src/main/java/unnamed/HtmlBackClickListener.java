/*
 * Back button for the HTML page view. It steps back in the WebView's history when it can;
 * otherwise it asks whether to leave. Yes goes to HtmlBackExitDialogListener, which ends the
 * process, and No goes to HtmlBackCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2103969.HtmlModeActivity;
import cn.ralrotra.client2103969.R;

public final class HtmlBackClickListener implements View.OnClickListener {

    /**
     * Package-visible because HtmlBackExitDialogListener reaches the activity through this
     * listener.
     */
    final HtmlModeActivity activity;

    public HtmlBackClickListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View v) {
        if (activity.webView.canGoBack()) { // 如果页面可回退则回退
            activity.webView.goBack();
        } else { // 否则退出
            new AlertDialog.Builder(activity)
                    .setIcon(R.drawable.ic_dialog_info)
                    .setTitle(R.string.dialog_info)
                    .setMessage(R.string.dialog_exit)
                    .setPositiveButton(R.string.yes,
                            new HtmlBackExitDialogListener(this))
                    .setNegativeButton(R.string.no,
                            new HtmlBackCancelListener(this)).show();
        }
	}
}
