/*
 * Opens ImageViewDialogActivity for the post's own image with its URL in the SourceID extra;
 * WeiboDetailBinder sets it on the main image view only when the post has a non-empty image URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;

final class WeiboImageClickListener implements View.OnClickListener {
        private WeiboDetailBinder parent;
        private WeiboPost item;

        WeiboImageClickListener(WeiboDetailBinder parent, WeiboPost item) {
            this.parent = parent;
            this.item = item;
        }

        public final void onClick(View v) {
            Intent intent = new Intent(this.parent.activity, ImageViewDialogActivity.class);
            intent.putExtra("SourceID", this.item.image.url);
            this.parent.activity.startActivity(intent);
        }
    }
