/*
 * Starts loading the next page when a full list is scrolled to its end. It turns the last visible
 * row into a progress indicator and runs the load task on a background thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListFullView;

public final class FullListScrollListener
  implements AbsListView.OnScrollListener
{
  private CListFullView listView;

  public FullListScrollListener(CListFullView listView)
  {
    this.listView = listView;
  }

  public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Fires only when the list is longer than the screen, its last item is visible, and the
    // first-visible position is new. With 20 items, 8 visible and first at 12, 12 + 8 = 20
    // triggers a load; later callbacks at 12 are ignored.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListFullView.getLastFirstVisible(this.listView)))
    {
      CListFullView.setLastFirstVisible(this.listView, firstVisibleItem);
      if ((CListFullView.getPage(this.listView) < CListFullView.getPageCount(this.listView)) && (!CListFullView.isLoading(this.listView)))
      {
        // the last row is the load-more row; switch it to its progress state
        View lastRow = absListView.getChildAt(visibleItemCount - 1);
        // False makes ListUpdateTask append the new page instead of clearing the list.
        CListFullView.setReloading(this.listView, false);
        lastRow.findViewById(R.id.item_title).setVisibility(View.GONE);
        lastRow.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
        lastRow.findViewById(R.id.item_progress).setVisibility(View.VISIBLE);
        // The page is advanced before the thread starts, so the load task reads the new page
        // number.
        CListFullView.nextPage(this.listView);
        new Thread(CListFullView.getLoadTask(this.listView)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView absListView, int scrollState)
  {
  }
}
