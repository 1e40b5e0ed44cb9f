/*
 * Handles a choice in a list dialog whose first entries are the page's actions and whose next
 * entry loads more. For example, with three actions, choices 0 to 2 run an action, and choice 3
 * starts the gallery load task only when the page is not the last. Any higher index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListGalleryView;

// 滚动列表选择事件处理
public final class GalleryChoiceListener implements DialogInterface.OnClickListener
{
    private CListGalleryView gallery;
    private PageResult data;
    private Context context;
    private CharSequence[] choices;

    public GalleryChoiceListener(CListGalleryView gallery, PageResult data, Context context, CharSequence[] choices)
    {
        this.gallery = gallery;
        this.data = data;
        this.context = context;
        this.choices = choices;
    }



    public final void onClick(DialogInterface dialog, int which)
    {
        // 处理选择的项目
        if(which < this.data.actions.size()) // 选择了某个动作
        {
            ActionItem action = this.data.actions.get(which);

            // The action runs against the Context given at construction, not the gallery's
            // activity.
            ActionLauncher.performAction(this.context, action, null);
        }
        else if(which == this.data.actions.size() && !this.data.lastPage) // 如果选择加载
            new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
    }
};
