package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListGridView;

/**
 * Handles a choice dialog whose entries are the result's actions followed by one extra entry at
 * index actions.size().
 */
public final class GridChoiceListener implements
		DialogInterface.OnClickListener {

	private CListGridView gridView;
	private PageResult result;
	private Context context;
	private CharSequence[] sequences;

	public GridChoiceListener(CListGridView gridView, PageResult result, Context context,
			CharSequence[] sequences) {
		this.gridView = gridView;
		this.result = result;
		this.context = context;
		this.sequences = sequences;
	}

	/**
	 * Indexes below the action count launch that action. The index equal to the count starts
	 * the loader unless the result is at its end. Any other index has no effect.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		if (which < result.actions.size()) {
			ActionLauncher.performAction(context,
					result.actions.get(which), null);
		} else if ((which == result.actions.size())
				&& (!result.lastPage)) {
			// Each such choice starts the view's loader on a new thread.
			new Thread(CListGridView.getLoader(gridView)).start();
		}
	}
}
