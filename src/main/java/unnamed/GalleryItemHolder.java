package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category row of the gallery view. */
final class GalleryItemHolder {
	TextView title;
	ImageView icon;

	/**
	 * The adapter argument is not stored; the holder keeps only its views.
	 */
	GalleryItemHolder(GalleryCategoryAdapter adapter) {
	}
}
