package unnamed;

/** The "load more" row at the end of a full list's items while pages remain. */
final class FooterGalleryItem extends GalleryItem {
	private static final long serialVersionUID = 1L;

	/**
	 * Only the title is set; the full-list adapter recognizes this row by its class.
	 */
	FooterGalleryItem(String title) {
		this.title = title;
	}
}
