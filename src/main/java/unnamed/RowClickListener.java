package unnamed;

import android.view.View;

/** A tap on a row of the full list: runs its action, or offers its actions when it has several. */
final class RowClickListener implements View.OnClickListener {
	private FullItemListAdapter adapter;
	private GalleryItem item;

	RowClickListener(FullItemListAdapter adapter, GalleryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// A single action runs directly and several open a chooser; with none, the tap has no
		// effect.
		if (item.actions.size() == 1) {
			ActionLauncher.performAction(adapter.activity, item.actions.get(0), null);
		} else if (item.actions.size() > 1) {
			ActionLauncher.showActionChooser(adapter.activity, item.actions, null);
		}
	}
}
