/*
 * On callback, hands the grid view's current item list to its adapter, so the grid shows the items
 * the view now holds.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGridView;

public final class GridRefreshCallback
  implements ResumeCallback
{
  private CListGridView view;

  public GridRefreshCallback(CListGridView view)
  {
    this.view = view;
  }

  @Override
  public final void onCallback()
  {
    CListGridView.getAdapter(this.view).setItems(CListGridView.getItems(this.view));
  }
}
