/*
 * Fetches the commodity detail page on the calling thread and routes the outcome. A successful
 * page goes to setUI and the progress dialog is dismissed. An unsuccessful result is posted to the
 * handler as DetailPostResultRunnable, and an exception as DetailErrorDialogRunnable. The view's
 * loading flag brackets the fetch.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

public final class DetailLoadRunnable
    implements Runnable
{

	/**
	 * Package-visible so that the posted runnables and the dialog listeners reach the view through
	 * this loader.
	 */
	final CommodityDetailPageView view;

    public DetailLoadRunnable(CommodityDetailPageView view)
    {
        this.view = view;
    }
 
    @Override
    public final void run()
    {
    	// Guards against overlapping loads. The flag is cleared when the fetch returns or throws,
    	// which is what lets a later reload or retry run again.
    	if(CommodityDetailPageView.isLoading(view) == false)
    	{
    		CommodityDetailPageView.setLoading(view, true);
    		AppUtils.log("ZhuiDebug", "StartLoadingHtml");
			try {
				// The page data is stored on the view first; every later branch reads it back
				// through getPageData.
				CommodityDetailPageView.setPageData(view, AppUtils.loadHtmlPage(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getActionItem(view).zid, CommodityDetailPageView.getActionItem(view).actionId, "", CommodityDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(view), true));
				// The flag is cleared before the result is inspected, so a retry from the posted
				// error path can start a new load.
				CommodityDetailPageView.setLoading(view, false);
				AppUtils.log("ZhuiDebug", "EndLoadingHtml");
				if(!(CommodityDetailPageView.getPageData(view)).result.success) {
					PageResult pageresult = (CommodityDetailPageView.getPageData(view)).result;
					CommodityDetailPageView.getHandler(view).post(new DetailPostResultRunnable(this, pageresult));
				} else {
					// On success only the product part of the page data is handed to setUI.
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getPageData(view).product);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
	    		CommodityDetailPageView.setLoading(view, false);
				// The progress dialog is dismissed here before the error dialog is posted, so the
				// retry listener shows it again.
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new DetailErrorDialogRunnable(this, e));
			}
			
    	}
    }
}
