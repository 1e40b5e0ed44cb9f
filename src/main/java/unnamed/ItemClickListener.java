/*
 * Category click handler for the main activity: the clicked position selects a category in the
 * activity's state, and that category's item count decides what runs.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2103969.main;

public final  class ItemClickListener implements AdapterView.OnItemClickListener {
    private main activity;

    public ItemClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        // Clicks on the top navigation row are ignored; only the category menus reach this logic.
        if (parent != main.getTopNav(activity)) {
        	// Positions past the end of the category list are ignored instead of throwing.
        	if (main.getState(activity).categories.size() > position) {
        		// With several items, item 0 is performed with ActionGroupArgs carrying the whole
        		// category, so a 3-item category opens item 0 along with its group. A single item
        		// runs with no args, and an empty category does nothing.
        		if (main.getState(activity).categories.get(position).items.size() > 1) {
        			ActionGroupArgs args = new ActionGroupArgs(true, main.getState(activity).categories.get(position), null);
        			ActionLauncher.performAction(activity, main.getState(activity).categories.get(position).items.get(0), args);
        		} else if (main.getState(activity).categories.get(position).items.size() == 1) {
        			ActionLauncher.performAction(activity, main.getState(activity).categories.get(position).items.get(0), null);
        		}
        	}
		}
        
    }
}
