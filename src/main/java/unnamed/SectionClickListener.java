/*
 * Click handler that reloads the list view for the tapped item: it sets the request's category id,
 * goes back to page 1 with refreshing on, shows the progress dialog and runs the load runnable on
 * a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListView;

final class SectionClickListener implements View.OnClickListener {
	private SectionListAdapter owner;
	private GalleryImageItem item;
	
	SectionClickListener(SectionListAdapter owner, GalleryImageItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListView.setPage(this.owner.listView, 1);
		CListView.getRequest(this.owner.listView).categoryId = this.item.id;
		CListView.setRefreshing(this.owner.listView, true);
		CListView.showProgressDialog(this.owner.listView);
		new Thread(CListView.getLoadRunnable(this.owner.listView)).start();
	}
}
