package unnamed;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Mirrors WeiboCommentListTask for the reply list. It uses page.reply and the reply adapter, swaps
 * the two colours and ends in state 2.
 */
final class WeiboReplyListTask
  implements Runnable
{
  private WeiboReplyListClickListener listener;

  WeiboReplyListTask(WeiboReplyListClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    // The footer label takes the selected colour and the view-count label turns black.
    WeiboDetailPageView.getFooterTextView(this.listener.holder.view).setTextColor(this.listener.holder.view.getResources().getColor(R.color.tab_text_selected));
    WeiboDetailPageView.getViewCountView(this.listener.holder.view).setTextColor(this.listener.holder.view.getResources().getColor(R.color.black));
    // The reply adapter is created once. A null or empty reply list leaves the list adapter
    // unchanged, but the view still moves to state 2.
    if (WeiboDetailPageView.getReplyAdapter(this.listener.holder.view) == null) {
      if ((this.listener.holder.page.replyList != null) && (this.listener.holder.page.replyList.items.size() > 0)) {
        WeiboDetailPageView.setReplyAdapter(this.listener.holder.view, new CommentListAdapter(this.listener.holder.view, this.listener.holder.activity, this.listener.holder.page.replyList.items));
        if (this.listener.holder.page.replyList.nextPage != null) {
          // The load-more row uses the same label string as the one in the main list.
          WeiboDetailPageView.getReplyAdapter(this.listener.holder.view).items.add(new LoadMoreItem(WeiboDetailPageView.getBaseActivity(this.listener.holder.view).getString(R.string.load_more)));
          // Only this path sets the next page on first build, so with no next page the view keeps
          // whatever it held before.
          WeiboDetailPageView.setNextPage(this.listener.holder.view, this.listener.holder.page.replyList.nextPage);
        }
        WeiboDetailPageView.getCommentList(this.listener.holder.view).setAdapter(WeiboDetailPageView.getReplyAdapter(this.listener.holder.view));
      }
    }
    else {
      // The existing adapter is reused. nextPage replaces the view's next page even when it is
      // null.
      WeiboDetailPageView.getCommentList(this.listener.holder.view).setAdapter(WeiboDetailPageView.getReplyAdapter(this.listener.holder.view));
      WeiboDetailPageView.setNextPage(this.listener.holder.view, this.listener.holder.page.replyList.nextPage);
    }

    // This runs on every path, so the dialog shown by the click listener is always dismissed
    // before the state becomes 2.
    WeiboDetailPageView.getProgressDialog(this.listener.holder.view).dismiss();
    WeiboDetailPageView.setState(this.listener.holder.view, (byte)2);
  }
}
