package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.ralrotra.client2103969.view.ContentShowView;

/**
 * Handles a choice in the page dialog: runs the chosen action, or reloads
 * the page for the entry after the actions.
 */

public final class ChoiceDialogClickListener implements OnClickListener
{
  private PageResult info;
  private Context context;
  private ContentShowView view;
  private CharSequence[] choices;

  public ChoiceDialogClickListener(ContentShowView view, PageResult info, Context context, CharSequence[] choices)
  {
    this.view = view;
    this.info = info;
    this.context = context;
    this.choices = choices;
  }

  @Override
  public final void onClick(DialogInterface dialog, int position)
  {
    // An index below the action count runs that action. The index equal to the count is the retry
    // entry; it starts loadRunnable on a new thread unless retryDisabled is set. Any other index does
    // nothing.
    if (position < info.actions.size())
      ActionLauncher.performAction(this.context, info.actions.get(position), null);
    else if (position == info.actions.size() && !info.retryDisabled)
      new Thread(view.loadRunnable).start();
  }
}
