/*
 * The retry button of the list error dialog. It runs the list's load runnable on a new thread. The
 * page number is unchanged, so the same page is requested again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListView;

final class ListErrorRetryListener
    implements android.content.DialogInterface.OnClickListener
{

	private ListErrorDialogRunnable owner;

    ListErrorRetryListener(ListErrorDialogRunnable runnable)
    {
        owner = runnable;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        (new Thread(CListView.getLoadRunnable(owner.loader.view))).start();
	}
}
