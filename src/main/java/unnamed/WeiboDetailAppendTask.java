/*
 * Merges a newly fetched comment page into the list the view is showing. State 1 targets the main
 * adapter and state 2 the reply adapter, and the page is read from the view's comment page. The
 * progress dialog is dismissed at the end on every path, including empty pages, other states and
 * swallowed exceptions.
 */
package unnamed;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.WeiboDetailPageView;

final class WeiboDetailAppendTask implements Runnable {
        private WeiboCommentPageFetcher host;

        WeiboDetailAppendTask(WeiboCommentPageFetcher host) {
            this.host = host;
        }

        public final void run() {
            switch(WeiboDetailPageView.getState(this.host.view)) {
            case 1:
                // An empty page leaves the list, its load-more row and the stored page number
                // untouched.
                if (WeiboDetailPageView.getCommentPage(this.host.view).items.size() > 0) {
                    try {
                        // Drops the last row, which is the LoadMoreItem appended when the previous
                        // page reported a next page.
                        WeiboDetailPageView.getMainAdapter(this.host.view).items.remove(WeiboDetailPageView.getMainAdapter(this.host.view).getCount() - 1);
                        for (CommentItem post : WeiboDetailPageView.getCommentPage(this.host.view).items) {
                            WeiboDetailPageView.getMainAdapter(this.host.view).items.add(post);
                        }
                        if (WeiboDetailPageView.getCommentPage(this.host.view).nextPage != null) {
                            WeiboDetailPageView.getMainAdapter(this.host.view).items.add(new LoadMoreItem(WeiboDetailPageView.getBaseActivity(this.host.view).getString(R.string.load_more)));
                            // The stored page number is one past the page just merged; for
                            // example, pageIndex 2 stores 3 for the next request. Without a next
                            // page, no load-more row is added and the number keeps its old value.
                            WeiboDetailPageView.setPageNo(this.host.view, WeiboDetailPageView.getCommentPage(this.host.view).pageIndex + 1);
                        }
                        WeiboDetailPageView.getMainAdapter(this.host.view).notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                break;
            case 2:
                if (WeiboDetailPageView.getCommentPage(this.host.view).items.size() > 0) {
                    try {
                        WeiboDetailPageView.getReplyAdapter(this.host.view).items.remove(WeiboDetailPageView.getReplyAdapter(this.host.view).getCount() - 1);
                        for (CommentItem post : WeiboDetailPageView.getCommentPage(this.host.view).items) {
                            WeiboDetailPageView.getReplyAdapter(this.host.view).items.add(post);
                        }
                        if (WeiboDetailPageView.getCommentPage(this.host.view).nextPage != null) {
                            WeiboDetailPageView.getReplyAdapter(this.host.view).items.add(new LoadMoreItem(WeiboDetailPageView.getBaseActivity(this.host.view).getString(R.string.load_more)));
                            // Same rule as the main list, stored through setReplyPageNo instead of
                            // setPageNo.
                            WeiboDetailPageView.setReplyPageNo(this.host.view, WeiboDetailPageView.getCommentPage(this.host.view).pageIndex + 1);
                        }
                        // Notifying once after all additions makes the list refresh once for the
                        // whole page.
                        WeiboDetailPageView.getReplyAdapter(this.host.view).notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                break;
            }
            WeiboDetailPageView.getProgressDialog(this.host.view).dismiss();
        }
    }
