package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.view.ContentShowView;

/**
 * A Runnable that creates and shows an AlertDialog when run
 */

public final class ShowDialogRunnable implements Runnable
{
  private AlertDialog.Builder builder;

  /**
   * The view argument is not kept; only the builder is stored.
   */
  public ShowDialogRunnable(ContentShowView contentshowview, AlertDialog.Builder builder)
  {
    this.builder = builder;
  }
  
  @Override
  public final void run()
  {
    // A new dialog is created on every run, so this must run on the UI thread.
    builder.create().show();
  }
}
