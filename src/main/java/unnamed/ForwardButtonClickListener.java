/*
 * Moves the in-app web view one page forward on a button press and does nothing when there is no
 * forward history.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.InnerWebView;

public final class ForwardButtonClickListener implements View.OnClickListener
{
	private InnerWebView webView;
	
	public ForwardButtonClickListener(InnerWebView webView)
	{
		this.webView = webView;
	}
	
	@Override public final void onClick(View view)
	{
		if (InnerWebView.getWebView(webView).canGoForward())
			InnerWebView.getWebView(webView).goForward();
	}
}
