/*
 * Caches one share row's icon and label views so a recycled row skips findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.ShareActivity;

// 分享列表元素视图类
public final class ShareItemViewHolder
{
    ShareItemViewHolder(ShareActivity activity)
    {
    }

    ImageView icon;
    TextView label;
}
