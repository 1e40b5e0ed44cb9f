/*
 * Posted after a link reloads the content. It scrolls the WebView to the top-left and shows a long
 * reloading toast from the view's BaseActivity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ContentShowView;

final class ScrollTopToastRunnable implements Runnable {
	private ContentShowWebViewClient owner;

	ScrollTopToastRunnable(ContentShowWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ContentShowView.getWebView(owner.contentView).scrollTo(0, 0);
		Toast.makeText(ContentShowView.getBaseActivity(owner.contentView), ContentShowView.getBaseActivity(owner.contentView).getString(R.string.reloading), Toast.LENGTH_LONG).show();
	}
}
