package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client2103969.view.CListView;

/**
 * Runs the single visible action of a list item; for some actions the item
 * is then removed from the list.
 */
final class ListItemActionClickListener implements OnClickListener
{
  private ListItemAdapter adapter;
  private ActionItem action;
  private GalleryItem item;
  
  ListItemActionClickListener(ListItemAdapter listItemAdapter, ActionItem actionItem, GalleryItem galleryitem)
  {
    adapter = listItemAdapter;
    action = actionItem;
    item = galleryitem;
  }

  @Override
  public final void onClick(View v)
  {
    // The action runs first, with the adapter's activity and no group args. Removal follows.
    ActionLauncher.performAction(this.adapter.activity, this.action, null);
    // Action type 402, or open mode 1 with page type 4, takes the item out of the shared list. A
    // new adapter is then set so the row disappears.
    if (action.actionType == 402 || (action.openMode==1 && action.pageType==4))
    {
      CListView.getGalleryItems(this.adapter.listView).remove(item);
      // A fresh adapter rebuilds every row from the shared list, and the ListView's scroll
      // position resets.
      CListView.getListView(this.adapter.listView).setAdapter(new ListItemAdapter(this.adapter.listView, this.adapter.activity));
    }
  }
}
