package unnamed;

import android.content.Context;
import android.view.View;

/** A tap on a list row or grid cell runs the item's first visible action; an item without one does nothing. */
final class RowActionClickListener implements View.OnClickListener {
	private Context context;
	private GalleryItem item;

	RowActionClickListener(Context context, GalleryItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		for (ActionItem action : item.actions) {
			// Hidden actions are skipped; only the first visible one runs, and the return stops
			// the loop.
			if (!action.hidden) {
				ActionLauncher.performAction(context, action, null);
				return;
			}
		}
	}
}
