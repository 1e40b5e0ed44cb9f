package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.component.ModulePageLayout;

/**
 * Same action dispatch as the other module click listeners, for an image in a row of columns.
 */
public final class ModuleColumnImageClickListener implements View.OnClickListener {

	/**
	 * Both fields are fixed at construction, so a click always uses the item given then.
	 */
	private ModulePageLayout layout;
	private ModuleItem moduleData;
	
	public ModuleColumnImageClickListener(ModulePageLayout layout, ModuleItem moduleItem) {
		this.layout = layout;
		this.moduleData = moduleItem;
	}
	
	/* when one item clicked. */
	@Override
	public void onClick(View view) {
		/* process item action. */
		if (moduleData.actions == null || moduleData.actions.size() <= 0) {
			// A null or empty list makes the click do nothing, so get(0) below always has an
			// element.
			return;
		}
		/* get default action. */
		int index = 0;
		// Starts with the first action; the first isDefault action replaces it.
		ActionItem actionItem = moduleData.actions.get(0);
		// With a single action the result is that action, whether it is flagged isDefault or not.
		while (index < moduleData.actions.size()) {
			ActionItem tempActionItem = moduleData.actions.get(index);
			if (tempActionItem.isDefault) {
				actionItem = moduleData.actions.get(index);
				break;
			}
			index += 1;
		}
		// Two or more actions run with group args holding the module item. One action runs with
		// null args.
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
