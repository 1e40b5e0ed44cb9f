package unnamed;

import cn.ralrotra.client2103969.view.ModulePageView;

/**
 * Shows the failed result's choice dialog. It runs on the view's handler thread, not the loading
 * thread.
 */
final class ModulePageResultPoster implements Runnable {
    private ModulePageLoadTask loader;
    private PageResult item;

    ModulePageResultPoster(ModulePageLoadTask loader, PageResult item) {
        this.loader = loader;
        this.item = item;
    }

    public final void run() {
        loader.view.showChoiceDialog(ModulePageView.getActivity(loader.view), item);
    }
}
