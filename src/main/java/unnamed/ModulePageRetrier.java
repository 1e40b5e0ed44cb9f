package unnamed;

import cn.ralrotra.client2103969.view.ModulePageView;

/**
 * Does the same as ModulePageReloader under a separate Callback.
 */
public final class ModulePageRetrier implements Callback {
	private ModulePageView view;

	public ModulePageRetrier(ModulePageView view0) {
		this.view = view0;
	}

	public final void onCallback() {
		ModulePageView.reloadPage(this.view);
	}
}
