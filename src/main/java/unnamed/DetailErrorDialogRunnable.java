/*
 * Posted to the UI handler when a detail load throws. It shows an alert with the exception
 * message. Retry goes to DetailErrorRetryListener and finish goes to DetailErrorFinishListener;
 * each gets this runnable as its owner.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class DetailErrorDialogRunnable
    implements Runnable
{

	private Exception error;
	/**
	 * Package-visible so the two button listeners can reach the view through owner.loader.view.
	 */
	final DetailLoadRunnable loader;

    @Override
    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CommodityDetailPageView.getActivity(loader.view))).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.network_exception_title).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new DetailErrorRetryListener(this)).setNegativeButton(R.string.finish_activity, new DetailErrorFinishListener(this)).show();
        }
        catch(Exception exception)
        {
            // A failure to build or show the dialog is only printed.
            exception.printStackTrace();
        }
    }

    DetailErrorDialogRunnable(DetailLoadRunnable loader, Exception error)
    {
        this.loader = loader;
        this.error = error;
    }
}
