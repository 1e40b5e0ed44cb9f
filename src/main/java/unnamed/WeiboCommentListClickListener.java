package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Switches the detail view's list to its comments through WeiboCommentListTask.
 */
final class WeiboCommentListClickListener implements View.OnClickListener {
        final WeiboDetailBinder parent;

        WeiboCommentListClickListener(WeiboDetailBinder parent) {
            this.parent = parent;
        }

        /**
         * Clicks while the view is already in state 1 are ignored. The progress dialog is shown
         * first, and WeiboCommentListTask starts 500 ms later on the view's handler.
         */
        public final void onClick(View v) {
            if (WeiboDetailPageView.getState(this.parent.view) != 1) {
                WeiboDetailPageView.getProgressDialog(this.parent.view).show();
                // State 1 is set only when the task runs, so a second tap within the 500 ms posts
                // the task again.
                WeiboDetailPageView.getUiHandler(this.parent.view).postDelayed(new WeiboCommentListTask(this), 500);
            }
        }
    }
