/*
 * ReloadCallback that asks the gallery view, captured at construction, to reload when it fires.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGalleryView;

// 滚动列表加载回调
public final class GalleryLoadCallback implements ReloadCallback
{
    private CListGalleryView gallery;

    public GalleryLoadCallback(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }



    @Override
    public final void onCallback()
    {
        CListGalleryView.reload(this.gallery);
    }
}
