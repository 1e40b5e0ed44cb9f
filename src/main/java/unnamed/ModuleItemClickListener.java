/*
 * Runs the default action of the item at the clicked position. It looks that position up in the
 * list given at construction, so that list must be in the adapter's order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2103969.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {

	private ModulePageLayout layout;
	private ArrayList items;
	
	public ModuleItemClickListener(ModulePageLayout layout,
			ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		/* process item action. */
		if (((ModuleItem)items.get(position)).actions == null || 
				((ModuleItem)items.get(position)).actions.size() <= 0) {
			// A null or empty action list leaves the click without effect.
			return;
		}
		ModuleItem moduleData = (ModuleItem) items.get(position);
		/* get default action. */
		int index = 0;
		// For actions [A, B, C] with none flagged default, A is used; if only C is flagged, C is
		// used.
		ActionItem actionItem = (ActionItem) moduleData.actions.get(0);
		while (index < moduleData.actions.size()) {
			ActionItem tempActionItem = (ActionItem) moduleData.actions.get(index);
			if (tempActionItem.isDefault) {
				actionItem = (ActionItem) moduleData.actions.get(index);
				break;
			}
			index += 1;
		}
		if(moduleData.actions.size() > 1){
			ActionGroupArgs args = new ActionGroupArgs(true, null, moduleData);
			ActionLauncher
			.performAction(ModulePageLayout.getPageActivity(layout), actionItem, args);
		} else if (moduleData.actions.size() == 1 && actionItem != null) {
			// A single action runs with null args; it is not skipped for lacking the default flag.
			ActionLauncher
			.performAction(ModulePageLayout.getPageActivity(layout), actionItem, null);
		}
	}

}
