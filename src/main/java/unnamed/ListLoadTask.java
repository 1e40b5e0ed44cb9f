/*
 * Background job that loads the current page of the full list and hands the outcome to the view's
 * handler. A successful result goes through postUpdate, a failed one becomes a notice row, and an
 * exception opens the error dialog.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListFullView;

public final class ListLoadTask
  implements Runnable
{
  final CListFullView view;

  public ListLoadTask(CListFullView view)
  {
    this.view = view;
  }

  public final void run()
  {
    // Set before the request so the scroll listener does not start a second load meanwhile.
    CListFullView.setLoading(this.view, true);
    try
    {
      CListFullView.setResult(this.view, AppUtils.loadList(CListFullView.getActivity(this.view), CListFullView.getRequest(this.view), "", CListFullView.getPage(this.view), 0, CListFullView.isCacheable(this.view)));
      CListFullView.setFirstLoad(this.view, false);
      if (!CListFullView.getResult(this.view).result.success)
      {
        PageResult pageResult = CListFullView.getResult(this.view).result;
        String message = CListFullView.getResult(this.view).result.message;
        CListFullView.getHandler(this.view).post(new ListSetAdapterTask(this, pageResult, message));
        return;
      }
      CListFullView.postUpdate(this.view);
      return;
    }
    catch (Exception exception)
    {
      // Cleared on exception so a later scroll or retry can load again.
      CListFullView.setLoading(this.view, false);
      CListFullView.getHandler(this.view).post(new FullListErrorDialogTask(this, exception));
    }
  }
}
