package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListFullView;

/**
 * Choice listener for a list status dialog whose entries are the item's actions, followed by a
 * retry entry.
 */
public final class FullListStatusChoiceListener
  implements DialogInterface.OnClickListener
{
  private CListFullView view;
  private PageResult item;
  private CharSequence[] labels;

  public FullListStatusChoiceListener(CListFullView view, PageResult item, CharSequence[] labels)
  {
    this.view = view;
    this.item = item;
    this.labels = labels;
  }

  /**
   * Indices below the action count launch that action, and the next index retries unless retryDisabled
   * is set. With 3 actions, 0–2 launch and 3 retries. Any other index does nothing.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < this.item.actions.size())
    {
      ActionLauncher.performAction(CListFullView.getActivity(this.view), this.item.actions.get(which), null);
    }
    else if ((which == this.item.actions.size()) && (!this.item.retryDisabled))
    {
      // Retry starts the load task for the current page without moving it.
      new Thread(CListFullView.getLoadTask(this.view)).start();
    }
  }
}
