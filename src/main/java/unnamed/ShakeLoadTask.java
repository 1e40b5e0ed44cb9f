/*
 * Loads a result for the shake view in the background, passing the current shake type as an extra
 * query parameter. On success, the first gallery item becomes the shake result and the show-result
 * task is posted to the view's handler. A failed result or any exception calls onLoadFailed.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CShakeView;

public final class ShakeLoadTask implements Runnable
{
  private CShakeView view;

  public ShakeLoadTask(CShakeView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try {
      CShakeView.setLoading(this.view, true);
      CShakeView.setPageData(this.view, AppUtils.loadList(CShakeView.getActivity(this.view), CShakeView.getRequest(this.view), "&ShakeType=" + CShakeView.getShakeType(this.view), 0, 0, false));
      if (CShakeView.getPageData(this.view).result.success) {
        // An empty gallery list makes get(0) throw, and the catch below also turns that into
        // onLoadFailed.
        CShakeView.setShakeResult(this.view, CShakeView.getPageData(this.view).galleryItems.get(0));

        CShakeView.getHandler(this.view).post(CShakeView.getShowResultTask(this.view));
      } else {
        this.view.onLoadFailed();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      this.view.onLoadFailed();
    }
  }
}
