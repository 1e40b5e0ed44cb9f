package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ContentShowView;

public final class ContentShowWebViewClient extends WebViewClient {
    final ContentShowView contentView;
    private ContentPage actionGroup;

    public ContentShowWebViewClient(ContentShowView paramContentShowView, ContentPage paramContentPage) {
        super();
        contentView = paramContentShowView;
        actionGroup = paramContentPage;
    }

    @Override
	public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
        // Every SSL error cancels the load, so a page never proceeds past a certificate problem.
        paramSslErrorHandler.cancel();
    }
    
   @Override
   public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
	   // The toast is posted to the view's handler and shown from that handler's thread.
	   ContentShowView.getViewHandler(contentView).post(new ErrorToastRunnable(this, paramString1));
   }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        AppUtils.log("ZhuiDebug", "onPageStarted:" + paramString);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean) {
        // A reload (isReload true) leaves both stacks unchanged. A new entry clears the forward
        // stack. While history navigation is on, it also pushes the URL onto the back stack,
        // unless the URL is a Jump.aspx? link under the base URL.
        if (!paramBoolean) {
            ContentShowView.getForwardStack(contentView).clear();
            if (ContentShowView.isNavigatingHistory(contentView) && ((paramString.indexOf("Jump.aspx?") < 0) || !(paramString.startsWith(AppConfig.getBaseUrl(paramWebView.getContext(), ""))))) {
            	ContentShowView.getBackStack(contentView).push(new HistoryEntry(paramString, false, true));
            }
        }

    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        AppUtils.log("ZhuiDebug", "onPageFinished");
        // Lifts the image block set before loadDataWithBaseURL, so images load once the page text
        // is in.
        paramWebView.getSettings().setBlockNetworkImage(false);
        paramWebView.getSettings().setLoadsImagesAutomatically(true);
        // The first image is used when the forward stack is empty and the WebView cannot go
        // forward. The second image is used otherwise.
        if ((ContentShowView.getForwardStack(contentView).size()  <= 0) && (!ContentShowView.getWebView(contentView).canGoForward())) {
        	ContentShowView.getForwardButton(contentView).setImageResource(R.drawable.forward2);
		} else {
			ContentShowView.getForwardButton(contentView).setImageResource(R.drawable.forward);
		}
        new PageLoadTask(ContentShowView.getBaseActivity(contentView), paramString, 0).start(new Object[0]);
        super.onPageFinished(paramWebView, paramString);
    }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
	   UrlResult localUrlResult = AppUtils.handleUrl(ContentShowView.getBaseActivity(contentView), paramString);
       // The handled URL decides whether later history updates get recorded.
       ContentShowView.setNavigatingHistory(contentView, localUrlResult.loadInWebView);
        // Title and temp URL are replaced only when non-empty. The content then reloads on a new
        // thread, and the view scrolls to the top.
        if (localUrlResult.reloadContent) {
            if (!localUrlResult.title.equals("")) {
            	ContentShowView.setTitle(contentView, localUrlResult.title);
            }
            if (!localUrlResult.tempUrl.equals("")) {
            	ContentShowView.setTempUrl(contentView, localUrlResult.tempUrl);
            }
            new Thread(contentView.loadRunnable).start();
            ContentShowView.getViewHandler(contentView).post(new ScrollTopToastRunnable(this));
        } else if (localUrlResult.type == UrlActionType.ACTION) {
            // actionIndex must parse as an int. An index at or past the list size runs nothing.
            // The actions are those of the page shown now, which a link may have changed.
            if (ContentShowView.getCurrentPage(contentView).actions.size() > Integer.parseInt(localUrlResult.value)) {
                ActionItem localActionItem2 = (ActionItem)ContentShowView.getCurrentPage(contentView).actions.get(Integer.parseInt(localUrlResult.value));
                ActionLauncher.performAction(ContentShowView.getBaseActivity(contentView), localActionItem2, null);
            }
        } else {
            if (localUrlResult.loadInWebView) {
                // Returning false lets the WebView load the URL itself.
                super.shouldOverrideUrlLoading(paramWebView, paramString);
                return false;
            }
            if (localUrlResult.type == UrlActionType.ACTIONGROUP) {
                int patId = Integer.parseInt(localUrlResult.value);
                // Action groups are dispatched again through handleUrl as an "actionitems:" URL
                // that carries the parsed index.
                AppUtils.handleUrl(ContentShowView.getBaseActivity(contentView), "actionitems:" + patId);
                return true;
            }
        }
        // In every other case the URL is consumed here and the WebView does not load it.
        return true;
    }
}
