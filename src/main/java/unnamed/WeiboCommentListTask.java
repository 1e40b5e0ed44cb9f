package unnamed;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Switches the comment list to the main adapter and leaves the view in state 1. The two text
 * colours are the reverse of those set in WeiboReplyListTask.
 */
final class WeiboCommentListTask
  implements Runnable
{
  private WeiboCommentListClickListener parent;

  WeiboCommentListTask(WeiboCommentListClickListener listener)
  {
    this.parent = listener;
  }

  @Override
  public final void run()
  {
    // Count text takes the selected colour and footer text turns black, which marks the comment
    // list as the active one.
    WeiboDetailPageView.getViewCountView(this.parent.parent.view).setTextColor(this.parent.parent.view.getResources().getColor(R.color.tab_text_selected));
    WeiboDetailPageView.getFooterTextView(this.parent.parent.view).setTextColor(this.parent.parent.view.getResources().getColor(R.color.black));
    // The main adapter is built only once, and only when the detail page has at least one item.
    // Otherwise the list keeps whatever adapter it had.
    if (WeiboDetailPageView.getMainAdapter(this.parent.parent.view) == null) {
      if ((this.parent.parent.page.mainList != null) && (this.parent.parent.page.mainList.items.size() > 0)) {
        WeiboDetailPageView.setMainAdapter(this.parent.parent.view, new CommentListAdapter(this.parent.parent.view, this.parent.parent.activity, this.parent.parent.page.mainList.items));
        if (this.parent.parent.page.mainList.nextPage != null) {
          // A load-more row is appended after the items only when the page has a next page.
          WeiboDetailPageView.getMainAdapter(this.parent.parent.view).items.add(new LoadMoreItem(WeiboDetailPageView.getBaseActivity(this.parent.parent.view).getString(R.string.load_more)));
          // On this first path the next page is stored only with the load-more row. Without a next
          // page, the view keeps its earlier value.
          WeiboDetailPageView.setNextPage(this.parent.parent.view, this.parent.parent.page.mainList.nextPage);
        }
        WeiboDetailPageView.getCommentList(this.parent.parent.view).setAdapter(WeiboDetailPageView.getMainAdapter(this.parent.parent.view));
      }
    }
    else {
      // Later switches reuse the stored adapter, so earlier loaded items stay. This assumes
      // page.mainList is still set, as it was when the adapter was built.
      WeiboDetailPageView.getCommentList(this.parent.parent.view).setAdapter(WeiboDetailPageView.getMainAdapter(this.parent.parent.view));
      WeiboDetailPageView.setNextPage(this.parent.parent.view, this.parent.parent.page.mainList.nextPage);
    }

    // These two steps run on every path, even when no adapter was set.
    WeiboDetailPageView.getProgressDialog(this.parent.parent.view).dismiss();
    WeiboDetailPageView.setState(this.parent.parent.view, (byte)1);
  }
}
