/*
 * The retry button of the detail error dialog. It shows the progress dialog again, because
 * DetailLoadRunnable dismissed it on the exception, and then runs the view's load runnable on a
 * new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class DetailErrorRetryListener
    implements android.content.DialogInterface.OnClickListener
{

	private DetailErrorDialogRunnable owner;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CommodityDetailPageView.getProgressDialog(owner.loader.view).show();
        (new Thread(CommodityDetailPageView.getLoadRunnable(owner.loader.view))).start();
    }

    DetailErrorRetryListener(DetailErrorDialogRunnable runnable)
    {
        owner = runnable;
    }
}
