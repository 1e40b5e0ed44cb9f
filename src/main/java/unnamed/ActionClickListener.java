/*
 * Handles a tap on a full-list row's action button, which FullListAdapter wires only for items
 * with exactly one action. It runs that first action, then for some codes drops the row and
 * rebuilds the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListFullView;

// 列表动作单击事件处理
final class ActionClickListener implements View.OnClickListener
{
    private FullListAdapter adapter;
    private GalleryImageItem item;

    ActionClickListener(FullListAdapter adapter, GalleryImageItem item)
    {
        this.adapter = adapter;

        this.item = item;
    }



    public final void onClick(View v)
    {
        ActionLauncher.performAction(this.adapter.activity, this.item.actions.get(0), null);

        // The row is removed when the action code is 402, or when the item kind is 4 and the
        // action kind is 1. The new adapter re-reads the view's image items, so the removed entry
        // is gone from the list.
        if(this.item.actions.get(0).code == 402 || (this.item.kind == 4 && this.item.actions.get(0).kind == 1))
        {
            CListFullView.getImageItems(this.adapter.listView).remove(this.item);

            CListFullView.getListView(this.adapter.listView).setAdapter(new FullListAdapter(this.adapter.listView, this.adapter.activity));
        }
    }
}
