/*
 * Handles a tap on a grid category title by storing that category on the grid view and then
 * reloading the view, in that order.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListGridView;

final class CategoryClickListener implements View.OnClickListener {
	
	private GridCategoryAdapter adapter;
	private ActionItem category;

	CategoryClickListener(GridCategoryAdapter adapter, ActionItem category) {
		this.adapter = adapter;
		this.category = category;
	}

	public final void onClick(View view) {
		CListGridView.setCategory(adapter.gridView, category);
		CListGridView.reload(adapter.gridView);
	}
}
