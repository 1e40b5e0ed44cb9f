package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain picture-and-text cell of ImageTextGridAdapter. */
final class GridItemViewHolder {
	/**
	 * Back-reference to the adapter that created this holder, set once at construction.
	 */
	final ImageTextGridAdapter adapter;
	ImageView imageView;
	TextView titleView;
	TextView subtitleView;

	GridItemViewHolder(ImageTextGridAdapter adapter) {
		this.adapter = adapter;
	}
}
