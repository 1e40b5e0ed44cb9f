/*
 * Loads a module page for the view on whichever thread runs it and hands the outcome back through
 * the view's handler. The loading flag makes a run that starts while a load is in progress do
 * nothing.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
    final ModulePageView view;

	public ModulePageLoadTask(ModulePageView view) {
		this.view = view;
	}

	public final void run() {
		try {
			if (!ModulePageView.isLoading(this.view)) {
				ModulePageView.setLoading(this.view, true);
				ModulePageView.setResult(this.view, AppUtils.loadModulePage(ModulePageView.getActivity(this.view), ModulePageView.getAction(this.view).pageUrl, ModulePageView.getParams(this.view)));
				// A failed result leaves both the loading flag and the progress dialog as they are
				// and posts the choice dialog. Success shows the content directly.
				if (!ModulePageView.getData(this.view).result.success) {
					PageResult result = ModulePageView.getData(this.view).result;
					ModulePageView.getHandler(this.view).post(new ModulePageResultPoster(this, result));
				} else {
					ModulePageView.showContent(this.view);
					ModulePageView.getProgressDialog(this.view).dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ModulePageView.setLoading(this.view, false);
			ModulePageView.getProgressDialog(this.view).dismiss();
            ModulePageView.getHandler(this.view).post(new ModulePageErrorRunnable(this, e));
		}
	}
}
