/*
 * Runs on the handler with the unsuccessful PageResult from DetailLoadRunnable and passes it,
 * together with the page's activity, to the view's showError.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class DetailPostResultRunnable
    implements Runnable
{
	private PageResult result;
	private DetailLoadRunnable loader;

    DetailPostResultRunnable(DetailLoadRunnable loader, PageResult result)
    {
        this.loader = loader;
        this.result = result;
    }
    
    @Override
    public final void run()
    {
    	loader.view.showError(CommodityDetailPageView.getActivity(loader.view), result);

    }
}
