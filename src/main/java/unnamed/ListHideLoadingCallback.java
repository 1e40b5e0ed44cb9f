/*
 * Resume callback that hides the full list view's loading indicator when invoked.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListFullView;

public final class ListHideLoadingCallback
  implements ResumeCallback
{
  private CListFullView view;

  public ListHideLoadingCallback(CListFullView view)
  {
    this.view = view;
  }

  @Override
  public final void onCallback()
  {
    CListFullView.hideLoading(this.view);
  }
}
