/*
 * Merges a freshly loaded page into the gallery's entry list or image list and brings the adapter
 * up to date. A refresh clears both lists first. Otherwise, trailing placeholder markers are
 * stripped so new entries follow the real ones. The first page installs a new adapter, and later
 * pages re-point and notify the existing one. The task ends by applying the page data and clearing
 * the loading flag that GalleryLoadTask set.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGalleryView;

// 滚动列表更新线程
public final class GalleryUpdateTask implements Runnable
{
    private CListGalleryView gallery;

    public GalleryUpdateTask(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }



    public final void run()
    {
        // 刷新时清空列表
        if(CListGalleryView.isRefresh(this.gallery))
        {
            // Both lists are cleared, so a refresh starts again from the loaded page alone.
            CListGalleryView.getGalleryItems(this.gallery).clear();
            CListGalleryView.getImageItems(this.gallery).clear();
        }
        else
        {
            if(CListGalleryView.getGalleryItems(this.gallery).size() > 0)
            {
                // Only a LoadMoreMarker in the last slot is removed. A marker anywhere else stays.
                if((CListGalleryView.getGalleryItems(this.gallery).get((CListGalleryView.getGalleryItems(this.gallery).size() - 1))) instanceof LoadMoreMarker)
                {
                    CListGalleryView.getGalleryItems(this.gallery).remove((CListGalleryView.getGalleryItems(this.gallery).size() - 1));

                    // With a page count of 1, the current adapter is re-pointed and notified right
                    // after the marker removal.
                    if(CListGalleryView.getPageCount(this.gallery) == 1) // 只有一页
                    {
                        // Assumes the current adapter is a GalleryAdapter. Any other adapter
                        // throws here, and nothing in this method catches it.
                        GalleryAdapter adapter = (GalleryAdapter)CListGalleryView.getGalleryView(this.gallery).getAdapter();

                        adapter.items = CListGalleryView.getGalleryItems(this.gallery);

                        adapter.notifyDataSetChanged();
                    }
                }
            }

            if(CListGalleryView.getImageItems(this.gallery).size() > 0)
            {
                // EmptyMarker plays the same trailing-placeholder role in the image list, with the
                // same single-page notify.
                if((CListGalleryView.getImageItems(this.gallery).get((CListGalleryView.getImageItems(this.gallery).size() - 1))) instanceof EmptyMarker)
                {
                    CListGalleryView.getImageItems(this.gallery).remove((CListGalleryView.getImageItems(this.gallery).size() - 1));

                    if(CListGalleryView.getPageCount(this.gallery) == 1) // 只有一页
                    {
                        GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getGalleryView(this.gallery).getAdapter();

                        adapter.items = CListGalleryView.getImageItems(this.gallery);

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // 更新页数
        if(CListGalleryView.getGalleryItems(this.gallery).size() <= 0 && CListGalleryView.getImageItems(this.gallery).size() <= 0) // 列表为空
            this.gallery.setupPages(CListGalleryView.getData(this.gallery).paging.totalPages);
        else
            CListGalleryView.setPageCount(this.gallery, CListGalleryView.getData(this.gallery).paging.totalPages);

        // Gallery entries take precedence. If a page carries both gallery entries and image
        // entries, only the gallery entries are added.
        if(CListGalleryView.getData(this.gallery).galleryItems.size() > 0) // 有项目
        {
            for(GalleryItem galleryItem : CListGalleryView.getData(this.gallery).galleryItems)
                CListGalleryView.getGalleryItems(this.gallery).add(galleryItem);

            // Page numbers above 1 append to the adapter already installed. An exception there,
            // such as a failed cast, is swallowed, so the items are still added but the view is
            // not notified.
            if(CListGalleryView.getPage(this.gallery) > 1)
            {
                try
                {
                    GalleryAdapter adapter = (GalleryAdapter)CListGalleryView.getGalleryView(this.gallery).getAdapter();

                    adapter.items = CListGalleryView.getGalleryItems(this.gallery);

                    adapter.notifyDataSetChanged();
                }
                catch(Exception e)
                {
                }
            }
            else
            {
                // Page 1 builds a new adapter, which reads the gallery item list when it is
                // constructed.
                GalleryAdapter adapter = new GalleryAdapter(this.gallery, CListGalleryView.getActivity(this.gallery));

                CListGalleryView.getGalleryView(this.gallery).setAdapter(adapter);
            }
        }
        else if(CListGalleryView.getData(this.gallery).imageItems.size() > 0) // 有图片
        {
            for(GalleryImageItem imageItem : CListGalleryView.getData(this.gallery).imageItems)
                CListGalleryView.getImageItems(this.gallery).add(imageItem);

            // Image pages follow the same rule, with GalleryImageAdapter in place of
            // GalleryAdapter.
            if(CListGalleryView.getPage(this.gallery) > 1)
            {
                try
                {
                    GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getGalleryView(this.gallery).getAdapter();

                    adapter.items = CListGalleryView.getImageItems(this.gallery);

                    adapter.notifyDataSetChanged();
                }
                catch(Exception e)
                {
                }
            }
            else
            {
                GalleryImageAdapter adapter = new GalleryImageAdapter(this.gallery, CListGalleryView.getActivity(this.gallery));

                CListGalleryView.getGalleryView(this.gallery).setAdapter(adapter);
            }
        }

        // Runs after the lists and adapter are updated, so the activity sees the merged state.
        CListGalleryView.getActivity(this.gallery).applyPageData(CListGalleryView.getData(this.gallery));

        // Cleared last, so the selection listener cannot start another page until this merge is
        // done.
        CListGalleryView.setLoading(this.gallery, false);
    }
}
