package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListView;

/**
 * Handles a choice from the error item list. Indices below the action count run that action, and
 * the next index retries unless retryDisabled is set.
 */
public final class ListErrorChoiceListener
    implements android.content.DialogInterface.OnClickListener
{

	private CListView view;
	private PageResult result;
	private Context context;
	private CharSequence sequences[];

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // With 2 actions, indices 0 and 1 run actions, index 2 retries, and higher indices do
        // nothing.
        if(which < result.actions.size())
            ActionLauncher.performAction(context, result.actions.get(which), null);
        else
        if(which == result.actions.size() && !result.retryDisabled)
            (new Thread(CListView.getLoadRunnable(view))).start();
    }

    public ListErrorChoiceListener(CListView listView, PageResult pageResult, Context context, CharSequence labels[])
    {
        view = listView;
        result = pageResult;
        this.context = context;
        sequences = labels;
    }
}
