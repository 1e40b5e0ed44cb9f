/*
 * Loads the next grid page when the grid is scrolled to its end, showing the view's dialog while
 * the loader runs on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2103969.view.CListGridView;

public final class GridScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridView view;

  public GridScrollListener(CListGridView view)
  {
    this.view = view;
  }

  public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Same trigger as the full list: the last item is visible and the list is longer than the
    // screen. The first-visible index is stored, so repeated callbacks at the end start no more
    // loads.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridView.getLastFirstVisible(this.view)))
    {
      CListGridView.setLastFirstVisible(this.view, firstVisibleItem);
      if ((CListGridView.getPageNum(this.view) < CListGridView.getPageCount(this.view)) && (!CListGridView.isLoading(this.view)))
      {
        CListGridView.setReloading(this.view, false);
        CListGridView.nextPage(this.view);
        CListGridView.getDialog(this.view).show();
        new Thread(CListGridView.getLoader(this.view)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView absListView, int scrollState)
  {
  }
}
