package unnamed;

import android.webkit.DownloadListener;

import cn.ralrotra.client2103969.HtmlModeActivity;
import cn.ralrotra.client2103969.R;

public final class DownloadConfirmListener
    implements DownloadListener
{

    public DownloadConfirmListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final void onDownloadStart(String s, String s1, String s2, String s3, long l)
    {
        (new android.app.AlertDialog.Builder(activity)).setIcon(R.drawable.dialog_icon).setTitle(R.string.hint).setMessage(R.string.copy_download_link).setPositiveButton(R.string.download, new DownloadStartListener(this, s)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }

    final HtmlModeActivity activity;
}
