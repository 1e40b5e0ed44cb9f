/*
 * Dialog button handler with an empty body; neither the constructor nor onClick keeps or changes
 * any state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.ShareActivity;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener
{

    public ShareDialogClickListener(ShareActivity activity)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
