package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a card cell (template type 1) of ImageTextGridAdapter; labelColor is the label's last colour. */
final class ImageTextViewHolder {
	final ImageTextGridAdapter adapter;
	ImageView imageView;
	TextView titleView;
	RelativeLayout tabLayout;
	TextView labelView;
	TextView priceView;
	TextView originalPriceView;
	/**
	 * This is 0 until a colour is first stored.
	 */
	int labelColor;

	ImageTextViewHolder(ImageTextGridAdapter adapter) {
		this.adapter = adapter;
	}
}
