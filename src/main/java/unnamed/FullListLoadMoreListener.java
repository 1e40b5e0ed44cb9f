/*
 * Handles a tap on the full list's footer. It swaps the footer's prompt for a progress indicator,
 * advances to the next page and runs the view's load task on a new thread, so the fetch stays off
 * the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListFullView;

// 重加载按钮
final class FullListLoadMoreListener implements View.OnClickListener {
    private FullListAdapter adapter;

    FullListLoadMoreListener(FullListAdapter adapter)
    {
        this.adapter = adapter;
    }



    public final void onClick(View v)
    {
        // No reloading, so the next page is loaded onto the existing list.
        CListFullView.setReloading(this.adapter.listView, false);

        // v is the footer row itself, so these ids are the ones FullListAdapter set on the footer.
        v.findViewById(R.id.list_title).setVisibility(View.GONE);

        v.findViewById(R.id.list_refresh_text2).setVisibility(View.GONE);

        v.findViewById(R.id.list_refresh_progress).setVisibility(View.VISIBLE);

        // The page is advanced before the task starts, because the task reads the page number when
        // it fetches.
        CListFullView.nextPage(this.adapter.listView);
        new Thread(CListFullView.getLoadTask(this.adapter.listView)).start();
    }
}
