/*
 * Triggers loading of the next page when the image-text grid is scrolled to its end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

public final class ImageTextScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView gridView;

	public ImageTextScrollListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	public final void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// All of these must hold: the list overflows the screen, its last item is visible, this
		// first position has not already fired, pages remain and no load is running. Example: 20
		// items with 8 visible from 12 gives 12 + 8 = 20, so it loads and stores 12, and further
		// callbacks at 12 do nothing.
		if ((visibleItemCount < totalItemCount)
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListGridImgTxtView.getLastPosition(gridView))
				&& (CListGridImgTxtView.getPageIndex(gridView) < CListGridImgTxtView.getPageCount(gridView))
				&& (!CListGridImgTxtView.isLoading(gridView))) {
			CListGridImgTxtView.setLastPosition(gridView, firstVisibleItem);
			// Not a tab's reload, so the refresher appends this page instead of clearing the grid.
			CListGridImgTxtView.setClearList(gridView, false);
			CListGridImgTxtView.incrementPage(gridView);
			CListGridImgTxtView.getProgressDialog(gridView).show();
			new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
		}
	}

	public final void onScrollStateChanged(AbsListView view,
			int scrollState) {
	}
}
