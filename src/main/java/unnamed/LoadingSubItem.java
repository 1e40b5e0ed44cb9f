package unnamed;

/** The last row of a list of sections while more pages follow; a tap on it loads the next page. */
public class LoadingSubItem extends GalleryImageItem {
	private static final long serialVersionUID = 1L;

	public LoadingSubItem(String title) {
		// This sets the inherited title, which the row shows as its tap-to-load text.
		this.title = title;
	}
}
