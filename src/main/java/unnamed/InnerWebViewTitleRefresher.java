/*
 * Puts the web view's last recorded page title back into the activity title when the resume
 * callback fires.
 */
package unnamed;

import cn.ralrotra.client2103969.view.InnerWebView;

public final class InnerWebViewTitleRefresher implements ResumeCallback
{
	private InnerWebView webView;
	
	public InnerWebViewTitleRefresher(InnerWebView webView)
	{
		this.webView = webView;
	}
	
	@Override public final void onCallback()
	{
		InnerWebView.getActivity(webView).updateTitle(InnerWebView.getPageTitle(webView), null);
	}
}
