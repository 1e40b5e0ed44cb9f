/*
 * A resume callback that shows the detail data the view already holds again through the activity's
 * showDetail, without fetching it again.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

public final class DetailCallbackRefresh
	implements ResumeCallback
{

	private CommodityDetailPageView view;

    public DetailCallbackRefresh(CommodityDetailPageView detailview)
    {
    	view = detailview;
    }
 
    @Override
    public final void onCallback()
    {
    	CommodityDetailPageView.getActivity(view).showDetail(CommodityDetailPageView.getPageData(view));
    }
}
