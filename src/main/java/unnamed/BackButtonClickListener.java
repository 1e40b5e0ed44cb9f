/*
 * Steps an in-app web view back through its history on a button press, or finishes the hosting
 * activity once there is no page to go back to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.InnerWebView;

public final class BackButtonClickListener implements View.OnClickListener
{
	private InnerWebView webView;
	
	public BackButtonClickListener(InnerWebView webView)
	{
		this.webView = webView;
	}
	
	@Override public final void onClick(View v)
	{
		if (InnerWebView.getWebView(webView).canGoBack())
		{
			InnerWebView.getWebView(webView).goBack();
			// After going back, the back icon stays while the view's own history holds more than
			// one entry or forward pages exist; otherwise it turns into a close icon.
			if (InnerWebView.getHistory(webView).size() > 1 || InnerWebView.getWebView(webView).canGoForward())
				InnerWebView.getBackButton(webView).setImageResource(R.drawable.back);
			else
				InnerWebView.getBackButton(webView).setImageResource(R.drawable.ic_menu_close_clear_cancel);
		}
		else
			InnerWebView.getActivity(webView).finish();
	}
}
