/*
 * Turns each WebView download into a confirmation dialog. Only the URL reaches the OK handler; the
 * user agent, disposition, MIME type and length are unused.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;

public final class MainDownloadListener implements DownloadListener {
	final main activity;
	public MainDownloadListener(main activity){
		this.activity=activity;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
		new AlertDialog.Builder(activity)   
		.setIcon(R.drawable.icon).setTitle(R.string.mainNotify)   
		.setMessage(R.string.downloadTips).setPositiveButton(R.string.ok, new DownloadOkListener(this,url))   
		.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
