/*
 * Shows a long toast with the page-error string, a colon and the WebView's error description.
 * ContentShowWebViewClient posts it when a page load reports an error.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ContentShowView;

final class ErrorToastRunnable implements Runnable {
	private ContentShowWebViewClient owner;
	private String message;

	ErrorToastRunnable(ContentShowWebViewClient owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(ContentShowView.getBaseActivity(owner.contentView), ContentShowView.getBaseActivity(owner.contentView).getString(R.string.page_error) +
				": " + message, Toast.LENGTH_LONG).show();
	}
}
