package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListFullView;

final  class CListFullViewClickListener implements View.OnClickListener {
    private ListAdapter2 host;

    CListFullViewClickListener(ListAdapter2 host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Expansion is cleared and the loading state shown before the load thread starts.
        CListFullView.setExpanded(host.view, false);
        // Both text lines of the clicked row are hidden and its progress indicator replaces them.
        v.findViewById(R.id.text).setVisibility(View.GONE);
        v.findViewById(R.id.text_second).setVisibility(View.GONE);
        v.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        CListFullView.showLoading(host.view);
        new Thread(CListFullView.getLoadTask(host.view)).start();
    }
}
