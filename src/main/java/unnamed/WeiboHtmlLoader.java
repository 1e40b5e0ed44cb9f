package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Worker task that fetches the detail page and reports the outcome to the UI thread through the
 * view's handler.
 */
public final class WeiboHtmlLoader implements Runnable {
	final WeiboDetailPageView view;

	public WeiboHtmlLoader(WeiboDetailPageView view) {
		this.view = view;
	}

	public final void run() {
		// Skips the fetch if a load is already marked as running. The flag is set before fetching,
		// so a second call made in the meantime does nothing.
		if(!WeiboDetailPageView.isLoading(view))
        {
           WeiboDetailPageView.setLoading(view, true);
           AppUtils.log("ZhuiDebug", "StartLoadingHtml");
            try {
            	WeiboDetailPageView.setDetail(view, AppUtils.loadDetail(WeiboDetailPageView.getActivity(view), 
            			WeiboDetailPageView.getSource(view).type,WeiboDetailPageView.getSource(view).id, "", WeiboDetailPageView.getSource(view).extra, 1, 0, "", "", 200, WeiboDetailPageView.getSource(view), true));
            	AppUtils.log("ZhuiDebug", "EndLoadingHtml");
            	// This path neither clears the loading flag nor dismisses the progress dialog. It
            	// only posts the error result.
            	if(!WeiboDetailPageView.getDetail(view).result.success){
            		PageResult error=WeiboDetailPageView.getDetail(view).result;
	            	WeiboDetailPageView.getHandler(view).post(new LoadedHtmlPoster(this,error));
            	}else{
            		// showResult is called directly on this worker thread, not through the
            		// handler.
            		WeiboDetailPageView.showResult(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getDetail(view).content.html);
            		WeiboDetailPageView.setLoading(view, false);
            		WeiboDetailPageView.getProgressDialog(view).dismiss();
            	}
            } catch (Exception e) {
                e.printStackTrace();
                WeiboDetailPageView.setLoading(view, false);
        		WeiboDetailPageView.getProgressDialog(view).dismiss();
        		WeiboDetailPageView.getHandler(view).post(new LoadErrorDialogTask2(this,e));
            }
        }
	}
}
