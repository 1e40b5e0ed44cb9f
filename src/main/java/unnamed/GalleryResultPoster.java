/*
 * Runnable that the load task posts to the gallery's handler when the loaded page reports failure.
 * run shows the gallery's result dialog for that result on the gallery's activity. The loading
 * flag has already been cleared before the post.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

// 显示获取数据失败的结果
final class GalleryResultPoster implements Runnable
{
    private GalleryLoadTask task;
    private PageResult result;
    private String title;

    GalleryResultPoster(GalleryLoadTask task, PageResult result, String title)
    {
        this.task = task;
        this.result = result;
        this.title = title;
    }



    public final void run()
    {
        this.task.gallery.showResultDialog(CListGalleryView.getActivity(this.task.gallery), this.result);

        ArrayList new_data = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", title);
        new_data.add(map);
    }
}
