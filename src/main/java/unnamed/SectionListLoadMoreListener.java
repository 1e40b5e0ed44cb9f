/*
 * Load-more row handler: it turns refreshing off, hides the row's title and subtitle and shows its
 * progress indicator, advances the page, then starts the view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListView;

final class SectionListLoadMoreListener implements View.OnClickListener {
	private SectionListAdapter owner;
	
	SectionListLoadMoreListener(SectionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		CListView.setRefreshing(this.owner.listView, false);
		   v.findViewById(R.id.item_title).setVisibility(View.GONE);
		   v.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
		   v.findViewById(R.id.item_progress).setVisibility(View.VISIBLE);
		   CListView.nextPage(this.owner.listView);
		   new Thread(CListView.getLoadRunnable(this.owner.listView)).start();
	}
}
