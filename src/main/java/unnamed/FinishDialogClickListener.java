package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.ralrotra.client2103969.view.ContentShowView;

/**
 * Finishes the activity when the dialog button is clicked.
 */
final class FinishDialogClickListener implements OnClickListener
{
  private LoadErrorDialogRunnable holder;

  FinishDialogClickListener(LoadErrorDialogRunnable runnable)
  {
    this.holder = runnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Any button of the dialog finishes the activity of the ContentShowView reached through
    // holder.owner.contentView.
    ContentShowView.getBaseActivity(holder.owner.contentView).finish();
  }
}
