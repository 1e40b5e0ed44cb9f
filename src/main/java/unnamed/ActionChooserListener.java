package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/** The chooser among an item's actions: a choice runs that action; the last entry cancels. */
final class ActionChooserListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final ArrayList actions;
	private final ActionGroupArgs innerItem;

	ActionChooserListener(CharSequence[] labels, Activity activity, ArrayList actions, ActionGroupArgs innerItem) {
		this.activity = activity;
		this.actions = actions;
		this.innerItem = innerItem;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog's labels hold one entry past the actions, the cancel, so which ==
		// actions.size() runs nothing and the dialog just closes.
		if (which < actions.size()) {
			ActionLauncher.performAction(activity, (ActionItem) actions.get(which), innerItem);
		}
	}
}
