package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.component.ModulePageLayout;

/**
 * Same action dispatch as the other module click listeners, for an image row or strip cell.
 */
public final class ModuleImageItemClickListener implements View.OnClickListener {

	/**
	 * A new listener per bind keeps this item in step with the row it is set on.
	 */
	private ModulePageLayout layout;
	private ModuleItem moduleData;
	
	public ModuleImageItemClickListener(ModulePageLayout layout, ModuleItem moduleItem) {
		this.layout = layout;
		this.moduleData = moduleItem;
	}
	
	/* when one item clicked. */
	@Override
	public void onClick(View view) {
		/* process item action. */
		if (moduleData.actions == null || moduleData.actions.size() <= 0) {
			// Null or empty actions end the click here, before get(0) could fail.
			return;
		}
		/* get default action. */
		int index = 0;
		// Starts with the first action, then takes the first one flagged isDefault.
		ActionItem actionItem = moduleData.actions.get(0);
		// When only one action exists it is chosen regardless of isDefault.
		while (index < moduleData.actions.size()) {
			ActionItem tempActionItem = moduleData.actions.get(index);
			if (tempActionItem.isDefault) {
				actionItem = moduleData.actions.get(index);
				break;
			}
			index += 1;
		}
		// Group args holding the module item are passed only when there is more than one action.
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
