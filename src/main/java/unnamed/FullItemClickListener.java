package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListFullView;

// 列表项单击事件处理
final class FullItemClickListener implements View.OnClickListener
{
    private FullListAdapter adapter;
    private GalleryImageItem item;

    FullItemClickListener(FullListAdapter adapter, GalleryImageItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v)
    {
        // Resets to page 1 and points the request at the item link before loading. Reloading is true
        // so the new content replaces the current list.
        CListFullView.setPage(this.adapter.listView, 1);

        CListFullView.getRequest(this.adapter.listView).pageUrl = this.item.link;

        CListFullView.setReloading(this.adapter.listView, true);

        CListFullView.prepareReload(this.adapter.listView);
        new Thread(CListFullView.getLoadTask(this.adapter.listView)).start();
    }
}
