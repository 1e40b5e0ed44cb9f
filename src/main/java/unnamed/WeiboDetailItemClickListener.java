package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Handles the choice dialog for a failed detail result. Indexes below actions.size() launch that
 * action. The next index retries unless retryDisabled is set, and higher indexes do nothing.
 */
public final class WeiboDetailItemClickListener implements DialogInterface.OnClickListener {

    private WeiboDetailPageView view;
	private Context context;
	private PageResult item;
    private CharSequence[] sequences;

	public WeiboDetailItemClickListener(WeiboDetailPageView view, PageResult item,
            Context context, CharSequence[] labels) {
		super();
        this.view = view;
		this.item = item;
		this.context = context;
		this.sequences = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions, which 0–2 launch an action and 3 starts the view's load task on a new
		// thread.
		if (which < item.actions.size()) {
			ActionItem action = item.actions.get(which);
			ActionLauncher.performAction(context, action, null);
		} else if (which == item.actions.size() && !item.retryDisabled) {
            new Thread(WeiboDetailPageView.getLoadTask(view)).start();
		}
	}

}
