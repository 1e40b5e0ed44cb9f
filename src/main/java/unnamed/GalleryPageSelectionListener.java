/*
 * Passes each item selection in an adapter view to the gallery page layout as its current page;
 * when the selection is cleared, the page stays as it is.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2103969.component.ModulePageLayout;

public final class GalleryPageSelectionListener implements AdapterView.OnItemSelectedListener {

	private GalleryPageLayout gallery;
	
	public GalleryPageSelectionListener(ModulePageLayout layout,
			GalleryPageLayout galleryView) {
		this.gallery = galleryView;
	}
	
	@Override
	public void onItemSelected(AdapterView adapterView, View view, int position,
			long id) {
		 gallery.setCurrentPage(position);
	}

	@Override
	public void onNothingSelected(AdapterView adapterView) {
	}

}
