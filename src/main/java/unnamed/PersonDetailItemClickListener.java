package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.PersonDetailPageView;

/**
 * Click handler for the choice dialog. An index below the action count runs that action. The index
 * equal to the count retries the load unless retries are disabled. Any other index does nothing.
 */
public final class PersonDetailItemClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView view;
	private PageResult item;
	private Context context;
	private CharSequence sequences[];

	public PersonDetailItemClickListener(PersonDetailPageView paramPersonDetailPageView, PageResult paramPageResult, Context paramContext, CharSequence[] paramArrayOfCharSequence) {
		view = paramPersonDetailPageView;
		item = paramPageResult;
		context = paramContext;
		sequences = paramArrayOfCharSequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		if (paramInt < item.actions.size()) {
			ActionLauncher.performAction(context, (ActionItem)item.actions.get(paramInt), null);
		} else if ((paramInt == item.actions.size()) && (!item.retryDisabled)) {
			new Thread(PersonDetailPageView.getLoadRunnable(view)).start();
		} else {
			CharSequence localArrayOfCharSequence[] = sequences;
		}
	}
}
