/*
 * Back control for the HTML view. It steps back through the WebView history and, once there is
 * none left, asks whether to exit. The prompt's Yes goes to NavBackExitDialogListener, which ends
 * the process, and No goes to NavBackCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2103969.HtmlModeActivity;
import cn.ralrotra.client2103969.R;

public final class HtmlNavBackClickListener implements View.OnClickListener {

    /**
     * Package-visible because NavBackExitDialogListener reads the activity through this listener.
     */
    final HtmlModeActivity activity;

    public HtmlNavBackClickListener(HtmlModeActivity activity) {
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
                            new NavBackExitDialogListener(this))
                    .setNegativeButton(R.string.no,
                            new NavBackCancelListener(this)).show();
        }
	}
}
