/*
 * Shows a loaded module page. Non-empty HTML goes into the web view with the container hidden.
 * Otherwise the container is shown, styled and filled with the module page. onLoadFinished runs
 * after either path.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.ModulePageView;

public final class ModulePageRefreshTask implements Runnable {
    private ModulePageView view;

	public ModulePageRefreshTask(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
        if (!ModulePageView.getData(this.view).html.equals("")) {
			ModulePageView.getContainer(this.view).setVisibility(View.GONE);
			ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(AppConfig.getBaseUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getData(this.view).html, "text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(this.view).setVisibility(View.GONE);
			ModulePageView.getContainer(this.view).setVisibility(View.VISIBLE);
			// A background color of zero counts as unset and keeps the container's current
			// background.
			if (ModulePageView.getData(this.view).backgroundColor != 0) {
				ModulePageView.getContainer(this.view).setBackgroundColor(ModulePageView.getData(this.view).backgroundColor);
			}
			if ((ModulePageView.getData(this.view).backgroundImage != null) && !ModulePageView.getData(this.view).backgroundImage.equals("")) {
				new BackgroundLoadTask(ModulePageView.getActivity(this.view), ModulePageView.getContainer(this.view), ModulePageView.getData(this.view).backgroundImage).start(new Object[0]);
			}
			ModulePageView.getPageLayout(this.view).addModulePage(ModulePageView.getData(this.view));
			// Only this branch clears the loading flag; after HTML is shown, the flag stays set.
			ModulePageView.setLoading(this.view, false);
		}
		ModulePageView.onLoadFinished(this.view);
	}
}
