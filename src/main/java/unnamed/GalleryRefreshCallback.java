/*
 * ResumeCallback that re-applies the gallery's current page data to its activity.
 * GalleryUpdateTask makes the same call after each load.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGalleryView;

// 滚动列表更新回调
public final class GalleryRefreshCallback implements ResumeCallback
{
    private CListGalleryView gallery;

    public GalleryRefreshCallback(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }



    @Override
    public final void onCallback()
    {
        CListGalleryView.getActivity(this.gallery).applyPageData(CListGalleryView.getData(this.gallery));
    }
}
