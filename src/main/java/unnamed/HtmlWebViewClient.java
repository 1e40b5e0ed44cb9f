/*
 * WebView client for the HTML view that passes page events back into the activity. Load errors go
 * to its handler, visited URLs to its history stack, and page titles to its title and pageTitle.
 * Link loads are routed through AppUtils.handleUrl, which decides whether the WebView loads the
 * page or the app acts on the URL itself.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2103969.HtmlModeActivity;
import cn.ralrotra.client2103969.R;

public final class HtmlWebViewClient extends WebViewClient {

    final HtmlModeActivity activity;

    public HtmlWebViewClient(HtmlModeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load, so no failing certificate is accepted.
        handler.cancel();
    }

    @Override
	public final void onReceivedError(WebView view, int errorCode,
                                      String description,
                                      String failingUrl) {
        // Posted through the activity's handler, so ShowErrorRunnable runs on that handler's
        // thread.
        activity.handler.post(new ShowErrorRunnable(this, description));
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url,
                                             boolean isReload) {
        // A URL is pushed unless it both contains Jump.aspx? and starts with the base URL; such
        // jump pages under the base URL stay out of the history.
        if (url.indexOf("Jump.aspx?") < 0
                || !url.startsWith(AppConfig.getBaseUrl(view.getContext(), "")))
            activity.history.push(new HistoryEntry(url, false, true));
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        // With titleLocked set, both the shown title and pageTitle keep their earlier values.
        // pageTitle takes the raw title, which may be null, while the shown title has its HTML
        // parsed by Html.fromHtml.
        if (!activity.config.titleLocked) {
            if (view.getTitle() != null) {
                activity.setTitle(Html.fromHtml(view.getTitle()));
            } else {
                activity.setTitle(R.string.title_html_mode_activity);
            }
            activity.pageTitle = view.getTitle();
        }
        CookieSyncManager.getInstance().sync();
        new PageLoadedLogTask(activity, url, 0).start(new Object[0]);
        super.onPageFinished(view, url);
    }

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlResult processResult = AppUtils.handleUrl(activity, url);
        // When handleUrl reports a web page, false is returned and the WebView loads the URL
        // itself. Otherwise true cancels the load.
        boolean retval = !processResult.loadInWebView;
        if (!retval) {
            super.shouldOverrideUrlLoading(view, url);
        } else {
        	if (processResult.type == UrlActionType.ACTIONGROUP) {
	    		// For ACTIONGROUP the value has to parse as an integer, or a NumberFormatException
	    		// leaves this callback. The group is fed back through handleUrl as an actionitems:
	    		// URL; for example, value 7 becomes actionitems:7.
	    		int actionGroup = Integer.parseInt(processResult.value);
	    		AppUtils.handleUrl(activity, "actionitems:" + actionGroup);
	    	}
		}
		return retval;
	}
    
}
