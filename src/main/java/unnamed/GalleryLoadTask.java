package unnamed;

import cn.ralrotra.client2103969.view.CListGalleryView;

// 滚动列表加载线程
public final class GalleryLoadTask implements Runnable
{
    final CListGalleryView gallery;

    public GalleryLoadTask(CListGalleryView gallery)
    {
        this.gallery = gallery;
    }



    /**
     * Loading is set before the fetch. The selection listener reads it and starts no second load
     * while it is true; a failed result or an exception clears it.
     */
    public final void run()
    {
        CListGalleryView.setLoading(this.gallery, true);

        try
        {
            // 加载
            CListGalleryView.setData(this.gallery, AppUtils.loadList(CListGalleryView.getActivity(this.gallery), CListGalleryView.getRequest(this.gallery), "", CListGalleryView.getPage(this.gallery), 0, false));

            // First load is cleared as soon as the fetch returns, whether or not the result
            // reports success.
            CListGalleryView.setFirstLoad(this.gallery, false);

            CListGalleryView.getProgressDialog(this.gallery).dismiss();

            // A failed result is shown through the handler, so the dialog is built on the
            // handler's thread, not this loader thread.
            if(!CListGalleryView.getData(this.gallery).result.success) // 获取数据失败
            {
                PageResult  result = CListGalleryView.getData(this.gallery).result;
                String     title = CListGalleryView.getData(this.gallery).result.message;

                CListGalleryView.setLoading(this.gallery, false);

                this.gallery.handler.post(new GalleryResultPoster(this, result, title));

                return;
            }
            else // 获取数据成功
                CListGalleryView.onLoaded(this.gallery);
        }
        catch(Exception e) // 获取数据错误
        {
            // On an exception the progress dialog is dismissed, loading is cleared and an error
            // dialog is posted to the handler.
            CListGalleryView.getProgressDialog(this.gallery).dismiss();

            CListGalleryView.setLoading(this.gallery, false);

            this.gallery.handler.post(new GalleryErrorDialog(this, e));

            return;
        }
    }
}
