package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
	private GalleryImageAdapter adapter;
	private ImageItem2 item;

	GalleryImageClickListener(GalleryImageAdapter adapter2,
			ImageItem2 item2) {
		this.adapter = adapter2;
		this.item = item2;
	}

	/**
	 * Restarts at page 1 with the image's id as the category. Each tap builds a new progress
	 * dialog from the tapped view's context.
	 */
	public final void onClick(View view) {
		CListGalleryView.setPageNum(this.adapter.gridView, 1);
		CListGalleryView.getRequest(adapter.gridView).categoryId = 
				item.id;
		
		CListGalleryView.setSearching(adapter.gridView, true);
		CListGalleryView.setDialog(adapter.gridView,
				new ProgressDialog(view.getContext()));
		// Style 0 is the spinner. The dialog can be cancelled by back or an outside touch, but the
		// loader thread keeps running.
		CListGalleryView.getDialog(this.adapter.gridView)
				.setProgressStyle(0);
		CListGalleryView.getDialog(this.adapter.gridView).setMessage
				(view.getContext()
						.getString(R.string.strLoading));
		CListGalleryView.getDialog(this.adapter.gridView)
				.setCancelable(true);
		CListGalleryView.getDialog(this.adapter.gridView)
				.setCanceledOnTouchOutside(true);
		CListGalleryView.getDialog(adapter.gridView).show();
		Thread thread = new Thread(CListGalleryView
				.getLoader(adapter.gridView));
		thread.start();
	}
}
