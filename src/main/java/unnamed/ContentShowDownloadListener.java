package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2103969.view.ContentShowView;

/**
 * Downloads are never fetched in the app. A dialog asks whether to hand the URL to another app,
 * and only the URL is passed on.
 */
public final class ContentShowDownloadListener implements DownloadListener {
    final ContentShowView contentView;

    public ContentShowDownloadListener(ContentShowView paramContentShowView) {
        contentView = paramContentShowView;
    }

    @Override
    public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong) {
        new AlertDialog.Builder(ContentShowView.getBaseActivity(contentView)).setIcon(2130837615).setTitle(2131165219)
        		.setMessage(ContentShowView.getBaseActivity(contentView).getString(2131165362))
        		.setPositiveButton(2131165216, new DownloadOpenListener(this, paramString1))
                .setNegativeButton(2131165217, new DownloadCancelListener(this)).show();
    }
}
