/*
 * Runs the action of a tapped ModuleItem through ActionLauncher on the page's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2103969.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleStripItemClickListener implements AdapterView.OnItemClickListener {
	private ArrayList items;
	private ModulePageLayout layout;

	public ModuleStripItemClickListener(ModulePageLayout pageLayout, ArrayList moduleItems) {
		layout = pageLayout;
		items = moduleItems;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Items whose actions are null or empty are ignored.
		if (((ModuleItem)items.get(position)).actions != null && ((ModuleItem)items.get(position)).actions.size() > 0) {
			ModuleItem item = (ModuleItem)items.get(position);
			// The first action is the fallback, and the first one flagged isDefault replaces it.
			// For example, flags false, true, true pick index 1.
			ActionItem actionItem = item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++) {
				if (item.actions.get(i).isDefault) {
					actionItem = item.actions.get(i);
					break;
				}
			}

			// With several actions, an ActionGroupArgs carrying the item is passed as well. With
			// just one, the action runs alone.
			if (item.actions.size() > 1) {
				ActionGroupArgs actionGroupArgs = new ActionGroupArgs(true, null, item);
				ActionLauncher.performAction(ModulePageLayout.getPageActivity(layout), actionItem, actionGroupArgs);
				return;
			}
			else {
				if(item.actions.size() == 1 && actionItem != null )
				{
					ActionLauncher.performAction(ModulePageLayout.getPageActivity(layout), actionItem, null);
				}
			}
		}
	}
}
