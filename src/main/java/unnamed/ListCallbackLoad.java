/*
 * A reload callback that runs the CListView's load again with the view's own activity.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListView;

public final class ListCallbackLoad
	implements ReloadCallback
{

    private CListView view;
    
    public ListCallbackLoad(CListView listview)
    {
    	view = listview;
    }
 
    @Override
    public final void onCallback()
    {
    	CListView.load(view, CListView.getActivity(view));
    }
}
