/*
 * Fetches a post's detail page through AppUtils.loadHtmlPage on a worker thread, using the zid,
 * actionId and actionParam of the view's source. The result is stored on the view. The loading
 * flag prevents a second run from starting while one is in progress; each path clears it and
 * dismisses the progress dialog. A failed result goes to LoadedHtmlPoster and a thrown exception
 * goes to WeiboErrorDialogTask, and both are posted to the view's UI handler.
 */
package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

public final class WeiboHtmlLoader implements Runnable {
	final WeiboDetailPageView view;

	public WeiboHtmlLoader(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		// A run that starts while loading returns at once and leaves the progress dialog as it is.
		if(!WeiboDetailPageView.isLoading(view))
        {
           WeiboDetailPageView.setLoading(view, true);
           AppUtils.log("ZhuiDebug", "StartLoadingHtml");
            try {
            	WeiboDetailPageView.setDetail(view, AppUtils.loadHtmlPage(WeiboDetailPageView.getBaseActivity(view), 
            			WeiboDetailPageView.getSource(view).zid,WeiboDetailPageView.getSource(view).actionId, "", WeiboDetailPageView.getSource(view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getSource(view), true));
            	AppUtils.log("ZhuiDebug", "EndLoadingHtml");
            	// A failed status clears the loading flag, so that its retry can load again, and
            	// posts the error result.
            	if(!WeiboDetailPageView.getDetail(view).result.success){
            		PageResult error=WeiboDetailPageView.getDetail(view).result;
            		WeiboDetailPageView.setLoading(view, false);
            		WeiboDetailPageView.getProgressDialog(view).dismiss();
	            	WeiboDetailPageView.getUiHandler(view).post(new LoadedHtmlPoster(this,error));
            	}else{
            		// postDetailResult binds the page through the view's handler.
            		WeiboDetailPageView.postDetailResult(view, WeiboDetailPageView.getBaseActivity(view), WeiboDetailPageView.getDetail(view).content);
            		// The flag is cleared only after postDetailResult returns. If that call
            		// throws, the catch clears the flag instead.
            		WeiboDetailPageView.setLoading(view, false);
            		WeiboDetailPageView.getProgressDialog(view).dismiss();
            	}
            } catch (Exception e) {
                // Besides fetch errors, this also catches anything thrown by postDetailResult or
                // by the success check. The posted dialog offers a retry.
                e.printStackTrace();
                WeiboDetailPageView.setLoading(view, false);
        		WeiboDetailPageView.getProgressDialog(view).dismiss();
        		WeiboDetailPageView.getUiHandler(view).post(new WeiboErrorDialogTask(this,e));
            }
        }
	}
}
