/*
 * Fetches one page of list data for the view's current page number. It sets the loading flag
 * first. On success it calls notifyLoaded. An unsuccessful result is posted with its message as
 * ListPostResultRunnable. An exception clears loading and is posted as ListErrorDialogRunnable.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListView;

public final class ListLoadRunnable
    implements Runnable
{
	/**
	 * Package-visible so the posted runnables can reach the list view.
	 */
	final CListView view;

    public ListLoadRunnable(CListView view)
    {
    	this.view = view;
    }
 
    @Override
    public final void run()
    {
    	CListView.setLoading(view, true);
        try
        {
        	// The reloading flag is cleared before the fetch begins.
        	CListView.setReloading(view, false);
        	// Requests the current page at the server's page size, as page 1 was loaded.
        	CListView.setListData(view,AppUtils.loadList(CListView.getActivity(view), CListView.getRequest(view), "", CListView.getPage(view), 0, CListView.isCacheable(view)));
            // The result is read back from the stored list data, so it must be set by loadList
            // before this check.
            if(!(CListView.getListData(view)).result.success)
            {
                PageResult result = (CListView.getListData(view)).result;
                String message = (CListView.getListData(view)).result.message;
                CListView.getHandler(view).post(new ListPostResultRunnable(this, result, message));
            } else
            {
                CListView.notifyLoaded(view);
            }
        }
        catch(Exception exception)
        {
        	CListView.setLoading(view, false);
            CListView.getHandler(view).post(new ListErrorDialogRunnable(this, exception));
        }
    }
}
