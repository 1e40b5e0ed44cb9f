/*
 * Opens a tapped gallery image's entry as a category. It points the gallery's request at the
 * item's id from the first page and marks the view as searching. It then shows a fresh loading
 * spinner and runs the gallery's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
	private GalleryImageAdapter adapter;
	private GalleryImageItem item;

	GalleryImageClickListener(GalleryImageAdapter adapter,
			GalleryImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// Page 1, so the new category is fetched from its start rather than from the page reached
		// in the old one.
		CListGalleryView.setPage(this.adapter.galleryView, 1);
		CListGalleryView.getRequest(adapter.galleryView).categoryId = 
				item.id;
		
		CListGalleryView.setSearching(adapter.galleryView, true);
		// Each click builds a new dialog and stores it on the view, replacing any earlier one.
		CListGalleryView.setProgressDialog(adapter.galleryView,
				new ProgressDialog(view.getContext()));
		// The spinner dialog can be cancelled by back or an outside touch, but the
		// loader thread keeps running.
		CListGalleryView.getProgressDialog(this.adapter.galleryView)
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		CListGalleryView.getProgressDialog(this.adapter.galleryView).setMessage
				(view.getContext()
						.getString(R.string.strLoading));
		CListGalleryView.getProgressDialog(this.adapter.galleryView)
				.setCancelable(true);
		CListGalleryView.getProgressDialog(this.adapter.galleryView)
				.setCanceledOnTouchOutside(true);
		CListGalleryView.getProgressDialog(adapter.galleryView).show();
		new Thread(CListGalleryView.getLoadTask(adapter.galleryView)).start();
	}
}
