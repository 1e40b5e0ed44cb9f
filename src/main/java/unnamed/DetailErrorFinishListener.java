/*
 * The finish button of the detail error dialog. It closes the detail page's activity, which it
 * reaches through the dialog runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class DetailErrorFinishListener
    implements android.content.DialogInterface.OnClickListener
{

	private DetailErrorDialogRunnable owner;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CommodityDetailPageView.getActivity(owner.loader.view).finish();
    }

    DetailErrorFinishListener(DetailErrorDialogRunnable runnable)
    {
        owner = runnable;
    }
}
