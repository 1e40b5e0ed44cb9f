/*
 * Loads one page of the grid view's request on the calling thread and routes the outcome. A failed
 * status goes to ResultPostTask, a success to finishLoad, and an exception to GridErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGridView;

public final class GridLoadTask implements Runnable {
	final CListGridView gridView;

	public GridLoadTask(CListGridView gridView) {
		this.gridView = gridView;
	}

	public final void run() {
		// Marks the view as loading for the whole fetch, before the request starts.
		CListGridView.setLoading(this.gridView, true);
		try {
			CListGridView.setResult(this.gridView, AppUtils.loadList(CListGridView.getActivity(this.gridView), CListGridView.getRequest(this.gridView), "", CListGridView.getPageNum(this.gridView), 0, CListGridView.isCacheable(this.gridView)));
			CListGridView.setRefreshing(this.gridView, false);
			// A failed status is posted to the UI. A successful page goes to finishLoad.
			if (!CListGridView.getResult(this.gridView).result.success) {
				PageResult pageResult = CListGridView.getResult(this.gridView).result;
				String message = CListGridView.getResult(this.gridView).result.message;
				CListGridView.getHandler(this.gridView).post(new ResultPostTask(this, pageResult, message));
				return;
			}
			CListGridView.finishLoad(this.gridView);
		} catch (Exception e) {
			// On an exception, the loading dialog is dismissed and loading is cleared before the
			// error dialog is posted to the handler.
			CListGridView.getDialog(this.gridView).dismiss();
			CListGridView.setLoading(this.gridView, false);
			CListGridView.getHandler(this.gridView).post(new GridErrorDialogTask(this, e));
		}
	}
}
