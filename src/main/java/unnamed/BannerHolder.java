package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery cell that shows a merchandise banner. */
final class BannerHolder {
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;

	/**
	 * The adapter argument is not kept, and every view field starts null.
	 */
	BannerHolder(GalleryAdapter adapter) {
	}
}
