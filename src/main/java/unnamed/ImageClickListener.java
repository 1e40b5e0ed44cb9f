/*
 * Opens a tapped grid image as a category. It resets to page 1, sets the request's category id to
 * the item's id and marks a reload so the refresher clears the grid first. It then shows the
 * dialog and starts the loader thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListGridView;

final class ImageClickListener implements View.OnClickListener {
	private ImageGridAdapter adapter;
	private GalleryImageItem item;

	ImageClickListener(ImageGridAdapter adapter,
			GalleryImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListGridView.setPageNum(this.adapter.gridView, 1);
		CListGridView.getRequest(adapter.gridView).categoryId = 
				item.id;
		CListGridView.setReloading(adapter.gridView, true);
		CListGridView.getDialog(adapter.gridView).show();
		new Thread(CListGridView.getLoader(adapter.gridView)).start();
	}
}
