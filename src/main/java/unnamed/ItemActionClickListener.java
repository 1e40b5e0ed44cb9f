package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListFullView;

/**
 * Runs one row action. Some actions also remove the row from the list.
 */
final class ItemActionClickListener
  implements View.OnClickListener
{
  private FullItemListAdapter adapter;
  private ActionItem action;
  private GalleryItem item;

  ItemActionClickListener(FullItemListAdapter adapter, ActionItem action, GalleryItem item)
  {
    this.adapter = adapter;
    this.action = action;
    this.item = item;
  }

  public final void onClick(View view)
  {
    ActionLauncher.performAction(this.adapter.activity, this.action, null);
    // Action id 402, or mode 1 with type 4, drops the item and rebuilds the adapter so the row
    // disappears at once.
    if ((this.action.actionId == 402) || ((this.action.mode == 1) && (this.action.type == 4)))
    {
      CListFullView.getGalleryItems(this.adapter.listView).remove(this.item);
      CListFullView.getListView(this.adapter.listView).setAdapter(new FullItemListAdapter(this.adapter.listView, this.adapter.activity));
    }
  }
}
