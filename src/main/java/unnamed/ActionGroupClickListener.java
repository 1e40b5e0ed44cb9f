/*
 * Click listener that launches the first action of its group through ActionView, with the view's
 * activity and the owner held by its holder.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.ActionView;

public final  class ActionGroupClickListener implements View.OnClickListener {
	
	private ActionGroup group;
	private ActionView view;
	
	public ActionGroupClickListener(ActionView view, ActionGroup group) {
		this.view = view;
		this.group = group;
	}
	
	@Override
	public final void onClick(View v) {
		// Needs a group with at least one action, because get(0) throws on an empty list.
		ActionView.launchItem(view, ActionView.getActivity(view), group.actions.get(0), ActionView.getHolder(view).owner);
    }
}
