/*
 * Resume callback that, when invoked, reloads the activity behind its action view, which it
 * reaches through ActionView's static getActivity accessor.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ActionView;

public final  class ActionCallback implements ResumeCallback {
	
	private ActionGroup group;
	private ActionView view;
	
	public ActionCallback(ActionView view, ActionGroup group) {
		this.view = view;
		this.group = group;
	}
	
	@Override
	public final void onCallback() {
		// Loads the form again.
		ActionView.getActivity(view).load();
    }
}
