/*
 * Asks the user before any WebView download. OK opens the URL through DownloadOpenListener, and
 * Cancel goes to DownloadCancelListener. Only the URL is passed on; the user agent, disposition,
 * MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowDownloadListener implements DownloadListener {
    /**
     * Package-visible so DownloadOpenListener can reach the view's activity through it.
     */
    final ContentShowView contentView;

    public ContentShowDownloadListener(ContentShowView contentShowView) {
        contentView = contentShowView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(ContentShowView.getBaseActivity(contentView)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title)
        		.setMessage(ContentShowView.getBaseActivity(contentView).getString(R.string.download_prompt))
        		.setPositiveButton(R.string.button_ok, new DownloadOpenListener(this, url))
                .setNegativeButton(R.string.button_cancel, new DownloadCancelListener(this)).show();
    }
}
