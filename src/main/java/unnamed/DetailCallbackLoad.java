/*
 * A reload callback that runs the commodity detail page's load again with the page's own activity.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

public final class DetailCallbackLoad
	implements ReloadCallback
{

	private CommodityDetailPageView view;

    public DetailCallbackLoad(CommodityDetailPageView detailview)
    {
        view = detailview;
    }
 
    @Override
    public final void onCallback()
    {
        CommodityDetailPageView.load(view, CommodityDetailPageView.getActivity(view));
    }
}
