package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListView;

final class ListErrorFinishListener
    implements android.content.DialogInterface.OnClickListener
{

	private ListErrorDialogRunnable dialog;

    /**
     * Leaving the screen is the only choice offered besides retry, so this closes the activity.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        CListView.getActivity(dialog.loader.view).finish();
    }

    ListErrorFinishListener(ListErrorDialogRunnable listerrordialogrunnable)
    {
        dialog = listerrordialogrunnable;
    }
}
