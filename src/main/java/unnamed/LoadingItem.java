package unnamed;

/** The last row of a list of items while more pages follow; its title says it is loading. */
public class LoadingItem extends GalleryItem {
	private static final long serialVersionUID = 1L;

	public LoadingItem(String title) {
		// This sets the inherited title, which the row shows as its loading text.
		this.title = title;
	}
}
