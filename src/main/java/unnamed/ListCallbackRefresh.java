/*
 * A resume callback that applies the list data the view already holds to its activity again,
 * without fetching it again.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListView;

public final class ListCallbackRefresh
	implements ResumeCallback
{

    private CListView view;
    
    public ListCallbackRefresh(CListView listview)
    {
    	view = listview;
    }
 
    @Override
    public final void onCallback()
    {
    	CListView.getActivity(view).applyPageData(CListView.getListData(view));
    }
}
