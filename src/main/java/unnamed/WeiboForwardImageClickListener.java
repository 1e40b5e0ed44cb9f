/*
 * Opens ImageViewDialogActivity for the forwarded post's image and passes the image URL in the
 * SourceID extra. WeiboDetailBinder attaches it only when that URL is non-empty, so the image
 * exists at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;

final class WeiboForwardImageClickListener implements View.OnClickListener {
        private WeiboDetailBinder parent;
        private WeiboPost item;

        WeiboForwardImageClickListener(WeiboDetailBinder parent, WeiboPost item) {
            this.parent = parent;
            this.item = item;
        }

        public final void onClick(View v) {
            Intent intent = new Intent(this.parent.activity, ImageViewDialogActivity.class);
            intent.putExtra("SourceID", this.item.image.url);
            this.parent.activity.startActivity(intent);
        }
    }
