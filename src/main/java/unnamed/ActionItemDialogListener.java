/*
 * Dialog item listener that maps the chosen row index to one of three outcomes: perform a page
 * action, load the next page, or finish the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.ActionView;

public final class ActionItemDialogListener implements DialogInterface.OnClickListener {
	
	private PageResult result;
	private ActionView actionView;
	private CharSequence[] labels;
	
	public ActionItemDialogListener(ActionView actionView, PageResult result, CharSequence[] labels) {
		this.actionView = actionView;
		this.result = result;
		this.labels = labels;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Rows 0..size-1 are the page's actions. For example, with 3 actions, rows 0-2 run an
		// action and row 3 loads more unless this is the last page.
		if (which < result.actions.size()) {
			ActionLauncher.performAction(ActionView.getActivity(actionView), result.actions.get(which), null);
		} else if (which == result.actions.size() && result.lastPage==false) {
			// The progress dialog is shown before the load thread starts, so it is up for the
			// whole load.
			ActionView.getProgressDialog(actionView).show();
			new Thread(ActionView.getLoadRunnable(actionView)).start();
		} else if (which == labels.length-1) {
			ActionView.getActivity(actionView).finish();
		}
		
	}
}
