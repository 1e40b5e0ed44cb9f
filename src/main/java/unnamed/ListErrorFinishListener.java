/*
 * The finish button of the list error dialog. It closes the list's activity, which it reaches
 * through the dialog runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListView;

final class ListErrorFinishListener
    implements android.content.DialogInterface.OnClickListener
{

	private ListErrorDialogRunnable owner;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        CListView.getActivity(owner.loader.view).finish();
    }

    ListErrorFinishListener(ListErrorDialogRunnable runnable)
    {
        owner = runnable;
    }
}
