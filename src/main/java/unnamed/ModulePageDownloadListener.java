/*
 * Intercepts downloads on a module page's WebView and asks the user whether to open the URL
 * outside the page. The view field is package-visible so that ModulePageDownloadOpener can reach
 * the activity through it.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
	final ModulePageView view;

	public ModulePageDownloadListener(ModulePageView view) {
		this.view = view;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		
		// Nothing is downloaded here. The dialog is built on the page's activity, and only the URL
		// is handed to the open button.
		new AlertDialog.Builder(ModulePageView.getActivity(view))
		.setIcon(R.drawable.alert_dialog_icon)
		.setTitle(R.string.error_title)
		.setMessage(R.string.webview_download_msg)
		.setPositiveButton(R.string.webview_download_open, new ModulePageDownloadOpener(this,url))
		.setNegativeButton(R.string.webview_download_cancel, new ModulePageDownloadCancelListener(this))
		.show();
	}
}
