package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.ModulePageView;

/**
 * Handles the choice dialog for a failed page result. Indexes below actions.size() launch that
 * action. The next index retries unless retryDisabled is set.
 */
public final class ModulePageErrorChoiceListener implements DialogInterface.OnClickListener {

    private ModulePageView view;
	private Context context;
	private PageResult item;
    private CharSequence[] sequences;

	public ModulePageErrorChoiceListener(ModulePageView view, PageResult item,
				Context context, CharSequence[] labels) {
		super();
        this.view = view;
		this.item = item;
		this.context = context;
		this.sequences = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 2 actions, which 0–1 launch an action, 2 starts a new load thread, and any higher
		// index does nothing.
		if (which < item.actions.size()) {
			// The index maps straight onto actions, so the labels must list the actions in the
			// same order, with the retry label right after them.
			ActionItem action = item.actions.get(which);
			ActionLauncher.performAction(context, action, null);
		} else if (which == item.actions.size() && !item.retryDisabled) {
            // The retry runs the view's load task on a new thread, not on the dialog's thread.
            new Thread(ModulePageView.getLoadTask(view)).start();
		}
	}

}
