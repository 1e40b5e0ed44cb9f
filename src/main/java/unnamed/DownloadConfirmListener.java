package unnamed;

import android.webkit.DownloadListener;

import cn.ralrotra.client2103969.HtmlModeActivity;
import cn.ralrotra.client2103969.R;

/**
 * Asks for confirmation before a WebView download. Only the URL is passed on; user agent, MIME
 * type and length are dropped.
 */
public final class DownloadConfirmListener
    implements DownloadListener
{

    public DownloadConfirmListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        (new android.app.AlertDialog.Builder(activity)).setIcon(R.drawable.dialog_icon).setTitle(R.string.hint).setMessage(R.string.copy_download_link).setPositiveButton(R.string.download, new DownloadStartListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }

    final HtmlModeActivity activity;
}
