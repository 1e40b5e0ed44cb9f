package unnamed;

/** A marker entry at the end of CListGridImgTxtView's item list, dropped before the next page is added. */
public class ImageTextMarker extends GalleryItem {
	/**
	 * A fixed serial version keeps serialized markers readable while the class keeps its shape.
	 */
	private static final long serialVersionUID = 1L;
}
