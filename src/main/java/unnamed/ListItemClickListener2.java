package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListView;

/**
 * Handles a choice from the error item list. Indices below the action count run that action, and
 * the next index retries unless noRetry is set.
 */
public final class ListItemClickListener2
    implements android.content.DialogInterface.OnClickListener
{

	private CListView view;
	private PageResult result;
	private Context context;
	private CharSequence sequences[];

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // With 2 actions, indices 0 and 1 run actions, index 2 retries, and higher indices do
        // nothing.
        if(i < result.actions.size())
            ActionLauncher.performAction(context, (ActionItem)result.actions.get(i), null);
        else
        if(i == result.actions.size() && !result.retryDisabled)
            (new Thread(CListView.getLoadRunnable(view))).start();
        else
        {
            CharSequence[] sequences = this.sequences;
        }
    }

    public ListItemClickListener2(CListView listview, PageResult pageresult, Context context1, CharSequence acharsequence[])
    {
        view = listview;
        result = pageresult;
        context = context1;
        sequences = acharsequence;
    }
}
