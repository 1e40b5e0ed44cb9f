/*
 * Starts loading the next page when a list is scrolled to its end and more pages remain. onScroll
 * records the first visible position in the CListView, so reaching the end once fires only once.
 * It then switches the last row's widgets to the reloadmore state, advances the page, and runs the
 * view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListView;

public final class CListScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

	private CListView view;

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // The end is reached when the first visible item plus the visible count equals the total.
        // For example, with first 15, visible 5 and total 20, 15+5 equals 20. A list that fits on
        // screen (visible not less than total) never triggers.
        if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListView.getLastFirstVisible(view))
        {
        	// The position is recorded before the page check, so later callbacks at the same
        	// position do not pass the guard again.
        	CListView.setLastFirstVisible(view, firstVisibleItem);
        	// Nothing happens on the last page or while a load is still running.
        	if(CListView.getPage(view) < CListView.getPageCount(view) && !CListView.isLoading(view))
            {
                View lastRow = absListView.getChildAt(visibleItemCount - 1);
                // This marks the load as paging, not refreshing, so ListFetchRunnable appends to
                // the kept rows instead of clearing them.
                CListView.setRefreshing(view, false);
                lastRow.findViewById(R.id.loading).setVisibility(View.GONE);
                lastRow.findViewById(R.id.item_title).setVisibility(View.GONE);
                lastRow.findViewById(R.id.reloading).setVisibility(View.GONE);
                lastRow.findViewById(R.id.reloadmore).setVisibility(View.VISIBLE);
                // The page is advanced before the thread starts, so ListLoadRunnable requests the
                // new page number.
                CListView.nextPage(view);
                (new Thread(CListView.getLoadRunnable(view))).start();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
    }

    public CListScrollListener(CListView listView)
    {
        view = listView;
    }
}
