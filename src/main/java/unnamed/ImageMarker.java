package unnamed;

/** A marker entry at the end of CListGridImgTxtView's image list, dropped before the next page is added. */
public class ImageMarker extends GalleryImageItem {
	/**
	 * Adds no fields. It is told apart from real image entries by its type alone.
	 */
	private static final long serialVersionUID = 1L;
}
