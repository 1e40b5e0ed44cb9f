package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListFullView;

final  class CListFullViewClickListener implements View.OnClickListener {
    private FullItemListAdapter host;

    CListFullViewClickListener(FullItemListAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Reloading is cleared (the next page is added to the list) and the loading state shown
        // before the load thread starts.
        CListFullView.setReloading(host.listView, false);
        // Both text lines of the clicked row are hidden and its progress indicator replaces them.
        v.findViewById(R.id.item_title).setVisibility(View.GONE);
        v.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
        v.findViewById(R.id.item_progress).setVisibility(View.VISIBLE);
        CListFullView.showLoading(host.listView);
        // The page is advanced before the thread starts so the task reads the new page number.
        CListFullView.nextPage(host.listView);
        new Thread(CListFullView.getLoadTask(host.listView)).start();
    }
}
