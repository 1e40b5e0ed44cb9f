/*
 * Retry button of the load-error dialog: it starts the list view's load task on a new thread,
 * leaving the page number as it was.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListFullView;

final class FullListErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private FullListErrorDialogTask errorDialog;

  FullListErrorRetryListener(FullListErrorDialogTask errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(CListFullView.getLoadTask(this.errorDialog.loader.view)).start();
  }
}
