package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * A tap on the reply tab shows the progress dialog and, after a delay, switches the list to
 * replies.
 */
final class WeiboReplyListClickListener
  implements View.OnClickListener
{
  /**
   * This is package-visible because WeiboReplyListTask reaches the binder through it.
   */
  final WeiboDetailBinder holder;

  WeiboReplyListClickListener(WeiboDetailBinder binder)
  {
    this.holder = binder;
  }

  @Override
  public final void onClick(View v)
  {
    // WeiboReplyListTask sets state 2, so a click while the reply list is already shown does
    // nothing.
    if (WeiboDetailPageView.getState(this.holder.view) != 2)
    {
      WeiboDetailPageView.getProgressDialog(this.holder.view).show();
      // The dialog shows at once, and the list switch runs 500 ms later on the view's handler.
      WeiboDetailPageView.getUiHandler(this.holder.view).postDelayed(new WeiboReplyListTask(this), 500L);
    }
  }
}
