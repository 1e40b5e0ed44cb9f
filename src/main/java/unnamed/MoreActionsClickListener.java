package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** The button of a row with several visible actions: offers their titles and runs the chosen one. */
final class MoreActionsClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private GalleryItem item;
	private ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	private View button;

	MoreActionsClickListener(BaseAdapter adapter, GalleryItem item) {
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		button = v;
		actions.clear();
		for (ActionItem action : item.actions) {
			if (!action.hidden) {
				actions.add(action);
			}
		}
		CharSequence[] titles = new CharSequence[actions.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = actions.get(i).title;
		}
		new AlertDialog.Builder(v.getContext()).setTitle(item.title).setItems(titles, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActionLauncher.performAction(button.getContext(), actions.get(which), null);
	}
}
