/*
 * Reload callback that asks the full list view to reload its content.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListFullView;

public final class ListReloadCallback
  implements ReloadCallback
{
  private CListFullView view;

  public ListReloadCallback(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void onCallback()
  {
    CListFullView.reload(this.view);
  }
}
