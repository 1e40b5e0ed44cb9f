/*
 * Runs a module item's action when its view is clicked. It picks the first action marked default,
 * or the first action if none is marked, and hands it to ActionLauncher for the page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.component.ModulePageLayout;

public final class ModuleActionClickListener implements View.OnClickListener {

	private ModulePageLayout layout;
	private ModuleItem moduleData;
	
	public ModuleActionClickListener(ModulePageLayout layout, ModuleItem moduleItem) {
		this.layout = layout;
		this.moduleData = moduleItem;
	}
	
	/* when one item clicked. */
	@Override
	public void onClick(View view) {
		/* process item action. */
		if (moduleData.actions == null || moduleData.actions.size() <= 0) {
			return;
		}
		/* get default action. */
		int index = 0;
		ActionItem actionItem = moduleData.actions.get(0);
		while (index < moduleData.actions.size()) {
			ActionItem tempActionItem = moduleData.actions.get(index);
			if (tempActionItem.isDefault) {
				actionItem = moduleData.actions.get(index);
				break;
			}
			index += 1;
		}
		// With actions [A, B default, C], B runs with group args built from the whole item; a
		// single action runs with null args, whether or not it is marked default.
		if(moduleData.actions.size() > 1){
			ActionGroupArgs args = new ActionGroupArgs(true, null, moduleData);
			ActionLauncher
			.performAction(ModulePageLayout.getPageActivity(layout), actionItem, args);
		} else if (moduleData.actions.size() == 1 && actionItem != null) {
			ActionLauncher
			.performAction(ModulePageLayout.getPageActivity(layout), actionItem, null);
		}
		
	}

}
