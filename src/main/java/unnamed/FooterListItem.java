package unnamed;

/** The "load more" row at the end of a full list's image rows while pages remain. */
final class FooterListItem extends GalleryImageItem {
	private static final long serialVersionUID = 1L;

	/**
	 * Only the title is set; every other field keeps its empty default.
	 */
	FooterListItem(String title) {
		this.title = title;
	}
}
