package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery cell that shows a plain entry. */
final class ListHolder {
	ImageView image;
	TextView title;
	TextView subtitle;

	/**
	 * The adapter is not kept. The holder only caches the cell's three views.
	 */
	ListHolder(GalleryAdapter adapter) {
	}
}
