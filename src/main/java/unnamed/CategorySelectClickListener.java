/*
 * Click handler for one category row: it records the row's ActionItem as the list view's selected
 * action, then reloads that view using the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListView;

final class CategorySelectClickListener implements View.OnClickListener {
	private ListCategoryAdapter owner;
	private ActionItem item;
	
	CategorySelectClickListener(ListCategoryAdapter owner, ActionItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListView.setSelectedAction(this.owner.view, this.item);
	    CListView.reload(this.owner.view, this.owner.activity);
	}
}
