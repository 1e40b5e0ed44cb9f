package unnamed;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

public final class DetailLoadRunnable
    implements Runnable
{

	final CommodityDetailPageView view;

    public DetailLoadRunnable(CommodityDetailPageView detailview)
    {
        view = detailview;
    }
 
    @Override
    public final void run()
    {
    	// Guards against overlapping loads. The flag is cleared only on an exception, which is
    	// what lets a later retry run again.
    	if(CommodityDetailPageView.isLoading(view) == false)
    	{
    		CommodityDetailPageView.setLoading(view, true);
    		AppUtils.debugLog("ZhuiDebug", "StartLoadingHtml");
			try {
				CommodityDetailPageView.setPageData(view, AppUtils.loadDetailPage(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getItem(view).moduleId, CommodityDetailPageView.getItem(view).id, "", CommodityDetailPageView.getItem(view).params, 1, 0, "", "", 200, CommodityDetailPageView.getItem(view), true));
				AppUtils.debugLog("ZhuiDebug", "EndLoadingHtml");
				if(!(CommodityDetailPageView.getPageData(view)).status.success) {
					PageResult pageresult = (CommodityDetailPageView.getPageData(view)).status;
					// A failed status is passed to the handler, because showError touches views.
					CommodityDetailPageView.getHandler(view).post(new DetailPostResultRunnable(this, pageresult));
				} else {
					view.setUI(CommodityDetailPageView.getActivity(view), CommodityDetailPageView.getPageData(view).page.items);
					CommodityDetailPageView.getProgressDialog(view).dismiss();
				}
			} catch (Exception e) {
	    		// The dialog is dismissed here too, so the retry button shows it again before
	    		// reloading.
	    		CommodityDetailPageView.setLoading(view, false);
				CommodityDetailPageView.getProgressDialog(view).dismiss();
				CommodityDetailPageView.getHandler(view).post(new DetailErrorDialogRunnable(this, e));
			}
			
    	}
    }
}
