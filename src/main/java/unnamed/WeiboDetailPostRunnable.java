/*
 * Carries an unsuccessful PageResult from WeiboCommentPageFetcher to the view's choice dialog,
 * shown on the view's base activity when this runnable executes.
 */
package unnamed;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

final class WeiboDetailPostRunnable implements Runnable {
        private WeiboCommentPageFetcher parent;
        private PageResult result;

        WeiboDetailPostRunnable(WeiboCommentPageFetcher parent, PageResult result) {
            this.parent = parent;
            this.result = result;
        }

        public final void run() {
            parent.view.showChoiceDialog(WeiboDetailPageView.getBaseActivity(parent.view), this.result);
        }
    }
