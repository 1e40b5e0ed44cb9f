/*
 * Runs an action when a gallery entry is tapped. It ignores taps when the list is empty, when the
 * position is out of range, or when the entry has no actions.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2103969.view.CListGalleryView;

// 滚动视图项单击事件处理
public final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
    private CListGalleryView gallery;

    public GalleryItemClickListener(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }



    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(CListGalleryView.getGalleryItems(this.gallery).size() > 0) // 如果有项目
        {
            // Guards against a position past the end. For example, with three entries, position 3
            // returns without doing anything.
            if(CListGalleryView.getGalleryItems(this.gallery).size() <= position) // 超出范围
                return;

            // Each entry must be a GalleryItem, or the cast throws.
            GalleryItem item = (GalleryItem)CListGalleryView.getGalleryItems(this.gallery).get(position);

            if(item.actions == null || item.actions.size() <= 0) // 如果没有动作
                return;

            ActionItem action = item.actions.get(0); // 获取动作

            // The first action marked selected wins. For example, with actions A, B (selected) and
            // C (selected), B runs. If none is selected, the first action A runs.
            for(int i = 0; i < item.actions.size(); i ++) // 循环所有动作
            {
                if(item.actions.get(i).selected) // 如果该动作是选中的
                {
                    action = item.actions.get(i);

                    break;
                }
            }

            if(action != null)
                ActionLauncher.performAction(CListGalleryView.getActivity(this.gallery), action, null);
        }
    }
}
