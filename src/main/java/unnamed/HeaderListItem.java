package unnamed;

/** The "load more" row at the end of a full list's items while pages remain. */
final class HeaderListItem extends GalleryItem {
	private static final long serialVersionUID = 1L;

	HeaderListItem(String title) {
		this.title = title;
	}
}
