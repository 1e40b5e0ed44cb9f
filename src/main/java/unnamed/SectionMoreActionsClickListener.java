/*
 * Serves as both the button's click listener and the choice dialog's item listener, so the index
 * of the chosen item picks the action.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** The button of a section with several actions: offers their titles and runs the chosen one. */
final class SectionMoreActionsClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private SectionListAdapter owner;
	private GalleryImageItem item;

	SectionMoreActionsClickListener(SectionListAdapter owner, GalleryImageItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Titles keep the order of item.actions, so the dialog's which names the same action;
		// hidden actions are listed too.
		CharSequence[] titles = new CharSequence[item.actions.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = item.actions.get(i).title;
		}
		new AlertDialog.Builder(owner.activity).setTitle(item.title).setItems(titles, this).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActionLauncher.performAction(owner.activity, item.actions.get(which), null);
	}
}
