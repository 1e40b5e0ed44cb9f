/*
 * Reacts to the gallery's selection. Touch on the activity's content layout is enabled only while
 * the first entry is selected. Selecting the last entry starts the next page in append mode,
 * provided pages remain and no load is running.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2103969.view.CListGalleryView;

// 滚动列表选择事件处理
public final class GalleryItemSelectionListener implements AdapterView.OnItemSelectedListener
{
    private CListGalleryView gallery;
    private GalleryData data;

    public GalleryItemSelectionListener(CListGalleryView gallery, GalleryData data)
    {
        this.gallery = gallery;
        this.data = data;
    }



    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Position 0 turns touch on and any other position turns it off. For example, selecting
        // position 2 disables it.
        if(position == 0) // 第一个项目
            CListGalleryView.getActivity(this.gallery).contentLayout.touchEnabled = true;
        else
            CListGalleryView.getActivity(this.gallery).contentLayout.touchEnabled = false;

        // Loads the next page when the last loaded entry is selected.
        if(position == parent.getCount() - 1 // 如果达到页尾
        && CListGalleryView.getPage(this.gallery) < CListGalleryView.getPageCount(this.gallery)    // 还未加载完所有记录
        && !CListGalleryView.isLoading(this.gallery))                                               // 不在加载
        {
            // Refresh is turned off so GalleryUpdateTask appends the new page instead of clearing
            // the lists.
            CListGalleryView.setRefresh(this.gallery, false);

            // 下一页
            CListGalleryView.nextPage(this.gallery);

            new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
        }
    }

    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
