package unnamed;

import cn.ralrotra.client2103969.view.ModulePageView;

/**
 * ResumeCallback that redraws the module page through refreshPage.
 */
public final class ModulePageRefresher implements ResumeCallback {
	private ModulePageView view;

	public ModulePageRefresher(ModulePageView view) {
		this.view = view;
	}

	/**
	 * The callback holds no state of its own. It redraws the view it was given.
	 */
	public final void onCallback() {
		ModulePageView.refreshPage(this.view);
	}
}
