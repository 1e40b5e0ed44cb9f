package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Worker task that loads the next page of the post's comment or reply list. It posts either the
 * error or an append task to the UI thread.
 */
public final class WeiboCommentPageFetcher implements Runnable {
	
	final WeiboDetailPageView view;

	public WeiboCommentPageFetcher(WeiboDetailPageView view) {
		this.view = view;
	}

	/**
	 * This does blocking loads, so run it off the UI thread. Results reach the UI through the
	 * view's handler.
	 */
	public final void run() {
		try
        {
			// State 1 passes the page number to loadCommentList and state 2 passes the reply page number. Any
			// other state fetches nothing and checks the previous comment page.
			switch (WeiboDetailPageView.getState(view)) {
			case 1:
				// Both states pass the same next-page value and false. Only the page number
				// differs.
				WeiboDetailPageView.setCommentPage(view, AppUtils.loadCommentList(WeiboDetailPageView.getBaseActivity(view) , WeiboDetailPageView.getNextPage(view)
	                    , WeiboDetailPageView.getPageNo(view), false));
				break;
			case 2:
				WeiboDetailPageView.setCommentPage(view, AppUtils.loadCommentList(WeiboDetailPageView.getBaseActivity(view), WeiboDetailPageView.getNextPage(view)
	                    , WeiboDetailPageView.getReplyPageNo(view), false));
				break;
			}
            
            // A null comment page or result throws here and lands in the catch, which only logs and
            // dismisses the dialog.
            if (!WeiboDetailPageView.getCommentPage(view).result.success) {
            	PageResult error = WeiboDetailPageView.getCommentPage(view).result;
            	// The result is captured in a local first, so the posted runnable keeps this
            	// page's error even if the view's page is replaced later.
            	WeiboDetailPageView.getUiHandler(view).post(new WeiboDetailPostRunnable(this, error));
            	WeiboDetailPageView.getProgressDialog(view).dismiss();
            } else {
            	// On success the progress dialog is not dismissed here.
            	WeiboDetailPageView.getUiHandler(view).post(new WeiboDetailAppendTask(this));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(view).dismiss();   
        }
	}
}
