package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Shows the failed result's choice dialog on the detail view. It is run through the view's handler
 * from the fetcher.
 */
final class WeiboDetailPostRunnable implements Runnable {
        private WeiboDetailFetcher parent;
        private PageResult item;

        WeiboDetailPostRunnable(WeiboDetailFetcher parent, PageResult item) {
            this.parent = parent;
            this.item = item;
        }

        public final void run() {
            parent.view.showChoiceDialog(WeiboDetailPageView.getBaseActivity(parent.view), this.item);
        }
    }
