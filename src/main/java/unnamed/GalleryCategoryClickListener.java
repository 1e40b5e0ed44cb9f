/*
 * Handles a tap on a gallery category title by storing that category on the gallery view and then
 * reloading the view, in that order.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListGalleryView;

final class GalleryCategoryClickListener implements View.OnClickListener {
	
	private GalleryCategoryAdapter adapter;
	private ActionItem category;

	GalleryCategoryClickListener(GalleryCategoryAdapter adapter, ActionItem category) {
		this.adapter = adapter;
		this.category = category;
	}

	public final void onClick(View view) {
		CListGalleryView.setCategory(adapter.galleryView, category);
		CListGalleryView.reload(adapter.galleryView);
	}
}
