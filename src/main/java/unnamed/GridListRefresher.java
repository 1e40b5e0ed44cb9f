/*
 * Applies a freshly loaded page result to the grid view. On a reload it empties the item and image
 * lists, then refreshes the category strip from the result's actions. It appends either the
 * gallery items or the image items to the matching list and binds them through a PoiGridAdapter or
 * an ImageGridAdapter. It ends by clearing the loading flag, passing the result to the activity
 * and dismissing the loading dialog.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGridView;

public final class GridListRefresher implements Runnable {
	private CListGridView gridView;

	public GridListRefresher(CListGridView gridView) {
		this.gridView = gridView;
	}

	@SuppressWarnings("unchecked")
	public final void run() {
		if (CListGridView.isReloading(gridView)) {
			CListGridView.getItems(gridView).clear();
			CListGridView.getImages(gridView).clear();
		}
		// After a reload both lists are empty here, so showCategories runs; when earlier pages are
		// held, only setCategories updates the categories.
		if (CListGridView.getItems(gridView).size() > 0
				|| CListGridView.getImages(gridView).size() > 0) {
			CListGridView.setCategories(gridView, CListGridView.getResult(gridView).result.actions);
		} else {
			gridView.showCategories(CListGridView.getResult(gridView).result.actions);
		}
		if (CListGridView.getResult(gridView).galleryItems.size() > 0) {
			for (GalleryItem item : CListGridView.getResult(gridView).galleryItems) {
				CListGridView.getItems(gridView).add(item);
			}
			// For page 2 onward the existing adapter gets the grown list, and a failed cast or
			// other exception is ignored. Page 1 builds a new adapter, which reads the list from
			// the view.
			if (CListGridView.getPageNum(gridView) > 1) {
				try {
					PoiGridAdapter adapter = (PoiGridAdapter) CListGridView.getGridView(gridView).getAdapter();
					adapter.items = CListGridView.getItems(gridView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridView.getGridView(gridView).setAdapter(
						new PoiGridAdapter(gridView, CListGridView.getActivity(gridView)));
			}
		} else if (CListGridView.getResult(gridView).imageItems.size() > 0) {
			for (GalleryImageItem item : CListGridView.getResult(gridView).imageItems) {
				CListGridView.getImages(gridView).add(item);
			}
			if (CListGridView.getPageNum(gridView) > 1) {
				try {
					ImageGridAdapter adapter = (ImageGridAdapter) CListGridView
							.getGridView(gridView).getAdapter();
					adapter.items = CListGridView.getImages(gridView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridView.getGridView(gridView).setAdapter(
						new ImageGridAdapter(gridView, CListGridView.getActivity(gridView)));
			}
		}
		CListGridView.setLoading(gridView, false);
		CListGridView.getActivity(gridView).applyPageData(CListGridView.getResult(gridView));
		CListGridView.getDialog(gridView).dismiss();
	}
}
