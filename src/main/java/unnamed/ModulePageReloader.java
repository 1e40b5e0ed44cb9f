package unnamed;

import cn.ralrotra.client2103969.view.ModulePageView;

/**
 * ReloadCallback that reloads the module page through reloadPage.
 */
public final class ModulePageReloader implements ReloadCallback {
	private ModulePageView view;

	public ModulePageReloader(ModulePageView view) {
		this.view = view;
	}

	public final void onCallback() {
		ModulePageView.reloadPage(this.view);
	}
}
