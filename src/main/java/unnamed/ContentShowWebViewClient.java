/*
 * WebView client for the content view that routes link taps through AppUtils.handleUrl and keeps
 * the view's own back and forward stacks. A link may reload the content with a new title or temp
 * URL, run one of the current page's actions, load normally in the WebView, or dispatch an action
 * group. shouldOverrideUrlLoading records whether the link loads in the WebView, and
 * doUpdateVisitedHistory reads that flag to decide whether to push the URL. When a page finishes,
 * images are unblocked and the forward button's image is updated.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowWebViewClient extends WebViewClient {
    /**
     * Package-visible so the runnables posted from here can reach the view.
     */
    final ContentShowView contentView;
    private ContentPage page;

    public ContentShowWebViewClient(ContentShowView view, ContentPage contentPage) {
        super();
        contentView = view;
        page = contentPage;
    }

    @Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }
    
   @Override
   public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	   // The toast is posted to the view's handler and made when the handler runs it.
	   ContentShowView.getViewHandler(contentView).post(new ErrorToastRunnable(this, description));
   }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppUtils.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A new navigation, not a reload, clears the forward stack.
        if (!isReload) {
            ContentShowView.getForwardStack(contentView).clear();
            // The URL is pushed only when the last link loaded in the WebView. It is skipped when
            // it both contains "Jump.aspx?" and starts with the base URL.
            if (ContentShowView.isNavigatingHistory(contentView) && ((url.indexOf("Jump.aspx?") < 0) || !(url.startsWith(AppConfig.getBaseUrl(view.getContext(), ""))))) {
            	ContentShowView.getBackStack(contentView).push(new HistoryEntry(url, false, true));
            }
        }

    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        AppUtils.log("ZhuiDebug", "onPageFinished");
        // HtmlLoadRunnable blocks network images before loading the data; they are allowed again
        // here once the page is done.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        // The first image is used when the forward stack is empty and the WebView cannot go
        // forward. The second image is used otherwise.
        if ((ContentShowView.getForwardStack(contentView).size()  <= 0) && (!ContentShowView.getWebView(contentView).canGoForward())) {
        	ContentShowView.getForwardButton(contentView).setImageResource(R.drawable.forward2);
		} else {
			ContentShowView.getForwardButton(contentView).setImageResource(R.drawable.forward);
		}
        // Logs the finished URL through PageLoadedLogTask.
        new PageLoadedLogTask(ContentShowView.getBaseActivity(contentView), url, 0).start(new Object[0]);
        super.onPageFinished(view, url);
    }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	   UrlResult result = AppUtils.handleUrl(ContentShowView.getBaseActivity(contentView), url);
       ContentShowView.setNavigatingHistory(contentView, result.loadInWebView);
        if (result.reloadContent) {
            // An empty title or temp URL keeps the view's current value.
            if (!result.title.equals("")) {
            	ContentShowView.setTitle(contentView, result.title);
            }
            if (!result.tempUrl.equals("")) {
            	ContentShowView.setTempUrl(contentView, result.tempUrl);
            }
            // The view's loadRunnable runs on a new thread, while the scroll to the top and the
            // toast are posted to the handler.
            new Thread(contentView.loadRunnable).start();
            ContentShowView.getViewHandler(contentView).post(new ScrollTopToastRunnable(this));
        } else if (result.type == UrlActionType.ACTION) {
            // actionIndex must parse as an int. An index at or past the list size runs nothing.
            // The actions are those of the page shown now, which a link may have changed.
            if (ContentShowView.getCurrentPage(contentView).actions.size() > Integer.parseInt(result.value)) {
                ActionItem action = ContentShowView.getCurrentPage(contentView).actions.get(Integer.parseInt(result.value));
                ActionLauncher.performAction(ContentShowView.getBaseActivity(contentView), action, null);
            }
        } else {
            if (result.loadInWebView) {
                super.shouldOverrideUrlLoading(view, url);
                return false;
            }
            if (result.type == UrlActionType.ACTIONGROUP) {
                int groupId = Integer.parseInt(result.value);
                // Action groups are dispatched again through handleUrl as an "actionitems:" URL
                // that carries the parsed group id.
                AppUtils.handleUrl(ContentShowView.getBaseActivity(contentView), "actionitems:" + groupId);
                return true;
            }
        }
        // True keeps the WebView from loading the URL itself; only the loadInWebView path returns
        // false.
        return true;
    }
}
