package unnamed;

import android.view.View;

/** A tap on a grid cell: runs its item's action, or offers its actions when it has several. */
final class PoiItemClickListener implements View.OnClickListener {
	private PoiGridAdapter adapter;
	private GalleryItem item;

	PoiItemClickListener(PoiGridAdapter adapter, GalleryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// A single action runs at once and several open a chooser; an item with no actions ignores
		// the tap.
		if (item.actions.size() == 1) {
			ActionLauncher.performAction(adapter.activity, item.actions.get(0), null);
		} else if (item.actions.size() > 1) {
			ActionLauncher.showActionChooser(adapter.activity, item.actions, null);
		}
	}
}
