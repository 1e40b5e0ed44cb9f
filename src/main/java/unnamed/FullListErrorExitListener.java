/*
 * Close button of the load-error dialog: it finishes the activity hosting the list view, reached
 * through the dialog task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListFullView;

final class FullListErrorExitListener
  implements DialogInterface.OnClickListener
{
  private FullListErrorDialogTask errorDialog;

  FullListErrorExitListener(FullListErrorDialogTask errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    CListFullView.getActivity(this.errorDialog.loader.view).finish();
  }
}
