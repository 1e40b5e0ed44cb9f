/*
 * Click handler that performs a gallery image item's first action in the adapter's activity. When
 * that action's type is 402, or the item is of type 4 and the action's flag is 1, it also removes
 * the item from the list view's image items and installs a new SectionListAdapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListView;

final class SectionActionClickListener implements View.OnClickListener {
	private SectionListAdapter owner;
	private GalleryImageItem item;
	
	SectionActionClickListener(SectionListAdapter owner, GalleryImageItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.performAction(this.owner.activity, this.item.actions.get(0), null);

		if ((this.item.actions.get(0).actionType == 402) || ((this.item.type == 4) && (this.item.actions.get(0).flag == 1))) {
			CListView.getImageItems(this.owner.listView).remove(this.item);
			CListView.getListView(this.owner.listView).setAdapter(new SectionListAdapter(this.owner.listView, this.owner.activity));
		}
	}
}
