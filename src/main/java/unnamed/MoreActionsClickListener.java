package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The action button of a row with more than two visible actions: offers the visible ones. */
final class MoreActionsClickListener implements View.OnClickListener {
	private GalleryItem item;

	MoreActionsClickListener(BaseAdapter adapter, GalleryItem item) {
		this.item = item;
	}

	public final void onClick(View view) {
		ArrayList<ActionItem> visible = new ArrayList<ActionItem>();
		// Hidden actions are left out, and the chooser gets the rest in list order.
		for (ActionItem action : item.actions) {
			if (!action.hidden) {
				visible.add(action);
			}
		}
		// The view's context must be an Activity for this cast.
		ActionLauncher.showActionChooser((Activity) view.getContext(), visible, null);
	}
}
