/*
 * Drives the home WebView. A finished page reveals the content and clears the loading state. Link
 * clicks go through AppUtils.handleUrl, whose result names an action item, an action group, or a
 * URL the WebView may load itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;

/** The WebViewClient of the home screen's web layout: runs the actions and action groups its links name. */
public final class MainWebViewClient  extends WebViewClient {
 	private main activity;

	public MainWebViewClient(main activity) {
		this.activity = activity;
	}

	//重写start
	@Override
	public final void onPageStarted(WebView webView, String url,
			Bitmap bitmap) {
		AppUtils.log("AppDebug", "onPageStarted:" + url);
	}
	@Override
	public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
		// Cancelling makes the WebView stop loading any page that has an SSL error.
		handler.cancel();
	}
 
	@Override
	public final void onPageFinished(WebView webView, String url) {
		AppUtils.log("AppDebug", "onPageFinished");
		super.onPageFinished(webView, url);
		
		// Images are allowed once the page is done, then the content views are shown, cookies are
		// flushed and the load is logged.
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.titleTips).setVisibility(View.GONE);
		activity.findViewById(R.id.loadTip).setVisibility(View.GONE);
		activity.findViewById(R.id.weblayout).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.TopNav).setVisibility(View.VISIBLE);
		main.setContentShown(true);
		main.setLoading(activity, false);
		CookieSyncManager.getInstance().sync();

		new PageLoadedLogTask(activity, url,0).start(new Object[0]);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		AppUtils.log("AppDebug", "shouldOverrideUrlLoading:" + url);
		
		UrlResult result = AppUtils.handleUrl(activity, url);
		if(result.type==UrlActionType.ACTION)
		{
			// The value is an index into actionItems. An index at or past the end does nothing,
			// and a non-numeric value throws NumberFormatException.
			if(main.getState(activity).actionItems.size()>Integer.parseInt(result.value))
			{
				ActionItem item = main.getState(activity).actionItems.get(Integer.parseInt(result.value));
				ActionLauncher.performAction(activity, item, null);
			}
		} else if(result.type==UrlActionType.ACTIONGROUP){
			int groupId = Integer.parseInt(result.value);
			boolean found = false;
			// Every category with a matching id is handled, since the loop has no break. More than
			// one item runs the first item with the group passed as ActionGroupArgs. One item runs
			// alone. An empty group counts as found but does nothing.
			for(int j = 0; j < main.getState(activity).categories.size(); j++)
			{
				if(main.getState(activity).categories.get(j).id == groupId)
				{
					if(main.getState(activity).categories.get(j).items.size() > 1)
					{
						found = true;
						ActionGroupArgs args = new ActionGroupArgs(true, main.getState(activity).categories.get(j), null);
						ActionLauncher.performAction(activity,main.getState(activity).categories.get(j).items.get(0), args);
					} else
					{
						if(main.getState(activity).categories.get(j).items.size() == 1)
						{
							ActionLauncher.performAction(activity, main.getState(activity).categories.get(j).items.get(0), null);
						}
						found = true;
					}
				}
			}

			// An unknown group id is dispatched again as an actionitems: URL, and that result is
			// not used.
			if(!found)
				AppUtils.handleUrl(activity,"actionitems:" + groupId);
		} 
		else if (result.loadInWebView) {
			 super.shouldOverrideUrlLoading(view, url);
			  // False lets the WebView load the URL itself; every other case returns true, so the
			  // WebView does not navigate.
			  return false;
		}
		return true;
	}

 
}
