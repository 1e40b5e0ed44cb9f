/*
 * Posted by ListLoadRunnable when a list load throws. It shows an alert with the exception
 * message. Retry goes to ListErrorRetryListener and finish goes to ListErrorFinishListener; each
 * gets this runnable as its owner.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListView;

final class ListErrorDialogRunnable
    implements Runnable
{

	private Exception error;
	/**
	 * Package-visible so the button listeners can reach the list view through owner.loader.view.
	 */
	final ListLoadRunnable loader;

    @Override
    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CListView.getActivity(loader.view))).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.network_exception_title).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new ListErrorRetryListener(this)).setNegativeButton(R.string.finish_activity, new ListErrorFinishListener(this)).show();
        }
        catch(Exception exception)
        {
        }
    }

    ListErrorDialogRunnable(ListLoadRunnable loader, Exception error)
    {
        this.loader = loader;
        this.error = error;
    }
}
