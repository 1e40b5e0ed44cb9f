/*
 * Runs through the view's handler to show the view's choice dialog for the unsuccessful PageResult
 * captured by ModulePageLoadTask.
 */
package unnamed;

import cn.ralrotra.client2103969.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
    private ModulePageLoadTask loader;
    private PageResult result;

    ModulePageResultPoster(ModulePageLoadTask loader, PageResult result) {
        this.loader = loader;
        this.result = result;
    }

    public final void run() {
        loader.view.showChoiceDialog(ModulePageView.getActivity(loader.view), result);
    }
}
