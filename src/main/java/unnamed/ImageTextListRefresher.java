/*
 * Applies a freshly loaded page to the grid view. It first either empties both item lists, when
 * the view asks for a clear, or strips a trailing marker entry from each list. Then it refreshes
 * the category tabs and appends the page's gallery items or, when there are none, its image items.
 * Page 1 installs a new adapter, while later pages point the existing adapter at the list and
 * notify it. It ends by clearing the loading flag, handing the page data to the activity and
 * dismissing the progress dialog.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

public final class ImageTextListRefresher implements Runnable {
	private CListGridImgTxtView gridView;

	public ImageTextListRefresher(CListGridImgTxtView view) {
		this.gridView = view;
	}

	@Override
	public final void run() {
		if(CListGridImgTxtView.shouldClearList(this.gridView)) {
			CListGridImgTxtView.getGalleryItems(this.gridView).clear();
			CListGridImgTxtView.getImageItems(this.gridView).clear();
		} else {
			// drop the trailing marker entries before appending the next page
			if (CListGridImgTxtView.getGalleryItems(this.gridView).size() > 0 && CListGridImgTxtView.getGalleryItems(this.gridView).get(CListGridImgTxtView.getGalleryItems(this.gridView).size() - 1) instanceof ImageTextMarker) {
			     CListGridImgTxtView.getGalleryItems(this.gridView).remove(CListGridImgTxtView.getGalleryItems(this.gridView).size() - 1);
			     // In list mode 1 the installed adapter is told at once that the marker entry is
			     // gone.
			     if (CListGridImgTxtView.getListMode(this.gridView) == 1) {
			    	 ImageTextGridAdapter adapter = (ImageTextGridAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
			    	 adapter.items = CListGridImgTxtView.getGalleryItems(this.gridView);
			    	 adapter.notifyDataSetChanged();
			     }
			   }
			   if (CListGridImgTxtView.getImageItems(this.gridView).size() > 0 && CListGridImgTxtView.getImageItems(this.gridView).get(CListGridImgTxtView.getImageItems(this.gridView).size() - 1) instanceof ImageMarker) {
			     CListGridImgTxtView.getImageItems(this.gridView).remove(CListGridImgTxtView.getImageItems(this.gridView).size() - 1);
			     if (CListGridImgTxtView.getListMode(this.gridView) == 1) {
			    	 ImageTextImageAdapter adapter = (ImageTextImageAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
			    	 adapter.items = CListGridImgTxtView.getImageItems(this.gridView);
			    	 adapter.notifyDataSetChanged();
			     }
			   }
		}
		
		// This check runs after any clearing, so a cleared list or an empty first load shows the
		// categories anew, while kept items only update them.
		if (CListGridImgTxtView.getGalleryItems(this.gridView).size() > 0 || CListGridImgTxtView.getImageItems(this.gridView).size() > 0) {
			CListGridImgTxtView.updateCategories(this.gridView, CListGridImgTxtView.getPageData(this.gridView).result.actions);
		} else {
			this.gridView.showCategories(CListGridImgTxtView.getPageData(this.gridView).result.actions);
		}

		// Gallery items take priority: image items are appended only when the page carries no
		// gallery items.
		if (CListGridImgTxtView.getPageData(gridView).galleryItems.size() > 0) {
			for (GalleryItem item : CListGridImgTxtView.getPageData(this.gridView).galleryItems) {
		    	 CListGridImgTxtView.getGalleryItems(this.gridView).add(item);
		    }
		    // Later pages point the installed adapter at the grown list; any exception from the
		    // cast or the refresh is caught and ignored.
		    if (CListGridImgTxtView.getPageIndex(this.gridView) > 1) {
		    	ImageTextGridAdapter adapter = null;
		      	try {
		      		adapter = (ImageTextGridAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
			    	adapter.items = CListGridImgTxtView.getGalleryItems(this.gridView);
					adapter.notifyDataSetChanged();
		      	}
		      	catch (Exception e){
		      	}
		    } else {
		    	// Page 1 builds a new adapter, which reads the gallery list from the view in its
		    	// constructor.
		    	CListGridImgTxtView.getGridView(this.gridView).setAdapter(new ImageTextGridAdapter(this.gridView, CListGridImgTxtView.getActivity(this.gridView)));
		    }
	    } else if (CListGridImgTxtView.getPageData(gridView).imageItems.size() > 0) {
	    	for(GalleryImageItem item : CListGridImgTxtView.getPageData(this.gridView).imageItems) {
	    		CListGridImgTxtView.getImageItems(this.gridView).add(item);
	    	}
	    	if (CListGridImgTxtView.getPageIndex(this.gridView) > 1) {
	    		ImageTextImageAdapter adapter = null;
	    		try {
	    			adapter = (ImageTextImageAdapter)CListGridImgTxtView.getGridView(this.gridView).getAdapter();
	    	    	adapter.items = CListGridImgTxtView.getImageItems(this.gridView);
					adapter.notifyDataSetChanged();
	    		} catch (Exception e) {
	    		}
	    	} else {
	    		CListGridImgTxtView.getGridView(this.gridView).setAdapter(new ImageTextImageAdapter(this.gridView, CListGridImgTxtView.getActivity(this.gridView)));
	    	}
	    }
		
		// These steps come last, so the loading flag drops only after the lists and adapters are
		// updated.
		CListGridImgTxtView.setLoading(this.gridView, false);
		CListGridImgTxtView.getActivity(this.gridView).applyPageData(CListGridImgTxtView.getPageData(this.gridView));
		CListGridImgTxtView.getProgressDialog(this.gridView).dismiss();
	}
}
