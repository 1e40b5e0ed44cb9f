/*
 * Reload callback that asks the grid view to reload its content when invoked.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGridView;

public final class GridReloadCallback
  implements ReloadCallback
{
  private CListGridView view;

  public GridReloadCallback(CListGridView view)
  {
    this.view = view;
  }

  @Override
  public final void onCallback()
  {
    CListGridView.reload(this.view);
  }
}
