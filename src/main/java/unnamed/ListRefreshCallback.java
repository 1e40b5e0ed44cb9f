/*
 * Callback that reloads the full list view when invoked, the same call ListReloadCallback makes.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListFullView;

public final class ListRefreshCallback
  implements ReloadCallback
{
  private CListFullView view;

  public ListRefreshCallback(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void onCallback()
  {
    CListFullView.reload(this.view);
  }
}
