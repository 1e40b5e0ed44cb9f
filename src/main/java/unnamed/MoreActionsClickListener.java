package unnamed;

import android.view.View;

import java.util.ArrayList;

/** The action button of a row with more than two visible actions: offers the visible ones. */
final class MoreActionsClickListener implements View.OnClickListener {
	private ListAdapter2 adapter;
	private GalleryItem item;

	MoreActionsClickListener(ListAdapter2 adapter, GalleryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ArrayList<ActionItem> visible = new ArrayList<ActionItem>();
		for (ActionItem action : item.actions) {
			if (!action.hidden) {
				visible.add(action);
			}
		}
		ActionLauncher.showActionChooser(adapter.activity, visible, null);
	}
}
