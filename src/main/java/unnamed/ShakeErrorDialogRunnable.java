/*
 * Shows a network-error alert for the shake view. The message is a fixed string, and there is only
 * a finish button, handled by ShakeErrorNegativeListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CShakeView;

public final class ShakeErrorDialogRunnable
    implements Runnable
{

	CShakeView view;

    @Override
    public final void run()
    {
        try
        {
            (new AlertDialog.Builder(CShakeView.getActivity(view))).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.network_exception_title).setMessage(R.string.network_exception).setNegativeButton(R.string.finish_activity, new ShakeErrorNegativeListener(this)).show();
        }
        catch(Exception exception)
        {
            // A failure to build or show the dialog is only printed.
            exception.printStackTrace();
        }
    }

    public ShakeErrorDialogRunnable(CShakeView view)
    {
        this.view = view;
    }
}
