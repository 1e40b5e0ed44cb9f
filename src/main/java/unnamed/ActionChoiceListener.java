package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

public final class ActionChoiceListener implements DialogInterface.OnClickListener
{
	private CommodityDetailPageView view;
	private PageResult item;
	private Context context;
	private CharSequence[] choices;
	
	public ActionChoiceListener(CommodityDetailPageView view, PageResult item, Context context, CharSequence[] choices)
	{
		this.view = view;
		this.item = item;
		this.context = context;
		this.choices = choices;
	}
	
	@Override public final void onClick(DialogInterface dialog, int which)
	{
		// Choices index the actions. The choice just past them loads the page again on a new thread
		// unless retry is disabled; with 3 actions, choice 3 retries.
		if (which < item.actions.size())
					ActionLauncher.performAction(context, item.actions.get(which), null);
				else if (which == item.actions.size() && !item.retryDisabled)
				{
					new Thread(CommodityDetailPageView.getLoadRunnable(view)).start();
				}
	}
}
