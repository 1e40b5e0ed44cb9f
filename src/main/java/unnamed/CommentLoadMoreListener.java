/*
 * On a click on the load-more row, shows the page view's progress dialog and runs the view's
 * refresh task on a new background thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

final class CommentLoadMoreListener
  implements View.OnClickListener
{
  private CommentListAdapter adapter;

  CommentLoadMoreListener(CommentListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v)
  {
    WeiboDetailPageView.getProgressDialog(this.adapter.view).show();
    new Thread(WeiboDetailPageView.getRefreshTask(this.adapter.view)).start();
  }
}
