/*
 * Runs through the list view's handler after a load throws. It shows an alert with the exception's
 * message, a retry button that starts the load task again, and a close button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListFullView;

final class FullListErrorDialogTask
  implements Runnable
{
  final ListLoadTask loader;
  private Exception error;

  FullListErrorDialogTask(ListLoadTask loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  public final void run()
  {
    // Any exception while building or showing the dialog is swallowed, leaving no dialog.
    try
    {
      new AlertDialog.Builder(CListFullView.getActivity(this.loader.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.button_retry, new FullListErrorRetryListener(this)).setNegativeButton(R.string.button_close, new FullListErrorExitListener(this)).show();
      return;
    }
    catch (Exception exception)
    {
    }
  }
}
