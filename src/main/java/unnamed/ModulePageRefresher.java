package unnamed;

import cn.ralrotra.client2103969.view.ModulePageView;

/**
 * Callback2 that redraws the module page through refreshPage.
 */
public final class ModulePageRefresher implements Callback2 {
	private ModulePageView view;

	public ModulePageRefresher(ModulePageView view) {
		this.view = view;
	}

	public final void onCallback() {
		ModulePageView.refreshPage(this.view);
	}
}
