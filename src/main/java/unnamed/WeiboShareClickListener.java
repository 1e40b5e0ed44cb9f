/*
 * Starts ShareActivity for the bound post. It passes the view's source action item, a title built
 * from the default share text and the author's nickname, the post image URL and the post text.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.ShareActivity;
import cn.ralrotra.client2103969.view.WeiboDetailPageView;

final class WeiboShareClickListener implements View.OnClickListener {
        private WeiboDetailBinder parent;

        WeiboShareClickListener(WeiboDetailBinder parent) {
            this.parent = parent;
        }

        public final void onClick(View v) {
            Intent intent = new Intent(this.parent.activity, ShareActivity.class);
            intent.putExtra("ActionItem", WeiboDetailPageView.getSource(this.parent.view));
            intent.putExtra("Title", String.format(WeiboDetailPageView.getBaseActivity(this.parent.view).getString(R.string.default_share_content), this.parent.page.post.user.nickname));
            // A post with no image sends an empty string instead of omitting the extra.
            intent.putExtra("ImageURL", this.parent.page.post.image != null ? this.parent.page.post.image.url : "");

            // The description joins the segments' text with no separator; for example, segments
            // "Hi " and "#tag" give "Hi #tag".
            StringBuffer description = new StringBuffer();
            for (RichTextSegment segment : this.parent.page.post.segments) {
                description.append(segment.text);
            }
            intent.putExtra("Description", description.toString());

            WeiboDetailPageView.getBaseActivity(this.parent.view).startActivity(intent);
        }
    }
