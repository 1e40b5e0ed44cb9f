/*
 * Runs after a page finishes: shows the back icon when the view's own history holds more than one
 * entry or forward pages exist, the close icon otherwise, then refreshes the activity title with
 * the recorded page title.
 */
package unnamed;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.InnerWebView;

final class NavButtonUpdater implements Runnable
{
	private InnerWebViewClient client;
	
	NavButtonUpdater(InnerWebViewClient client)
	{
		this.client = client;
	}
	
	@Override public final void run()
	{
		if (InnerWebView.getHistory(client.webView).size() > 1 || InnerWebView.getWebView(client.webView).canGoForward())
			InnerWebView.getBackButton(client.webView).setImageResource(R.drawable.back);
		else
			InnerWebView.getBackButton(client.webView).setImageResource(R.drawable.ic_menu_close_clear_cancel);

		InnerWebView.getActivity(client.webView).updateTitle(InnerWebView.getPageTitle(client.webView), null);
	}
}
