/*
 * Click handler for an image grid cell: it sets the tapped item's id as the request's category,
 * resets to page 1 with the list marked for clearing, shows the progress dialog and runs the load
 * task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

final class ImageGridItemClickListener implements View.OnClickListener {
	private ImageTextImageAdapter adapter;
	private GalleryImageItem item;
	
	ImageGridItemClickListener(ImageTextImageAdapter adapter, GalleryImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridImgTxtView.setPageIndex(this.adapter.view, 1);
		CListGridImgTxtView.getRequest(this.adapter.view).categoryId = this.item.id;
		CListGridImgTxtView.setClearList(this.adapter.view, true);
	    CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
	    new Thread(CListGridImgTxtView.getLoadTask(this.adapter.view)).start();
	}
}
