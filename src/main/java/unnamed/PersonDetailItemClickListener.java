/*
 * Handles a tap in a choice list built from a PageResult.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

public final class PersonDetailItemClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView view;
	private PageResult item;
	private Context context;
	private CharSequence sequences[];

	public PersonDetailItemClickListener(PersonDetailPageView pageView, PageResult pageResult, Context context, CharSequence[] labels) {
		view = pageView;
		item = pageResult;
		this.context = context;
		sequences = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index below the action count runs that action. The index equal to the count is the
		// retry entry and reruns the view's load runnable on a new thread unless retry is
		// disabled. For example, with 3 actions, 0 to 2 run actions, 3 retries, and 4 or more do
		// nothing.
		if (which < item.actions.size()) {
			ActionLauncher.performAction(context, item.actions.get(which), null);
		} else if ((which == item.actions.size()) && (!item.retryDisabled)) {
			new Thread(PersonDetailPageView.getLoadRunnable(view)).start();
		}
	}
}
