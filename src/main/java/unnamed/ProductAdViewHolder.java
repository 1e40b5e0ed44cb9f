package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a product advertisement row of ListItemAdapter; tagColor is the tag's last colour. */
final class ProductAdViewHolder {
	final ListItemAdapter adapter;
	ImageView image;
	TextView title;
	TextView originalPrice;
	TextView price;
	TextView score;
	ImageView featured;
	TextView tag;
	int tagColor;

	/**
	 * The views are left null here and are set by whoever builds the row.
	 */
	ProductAdViewHolder(ListItemAdapter adapter) {
		this.adapter = adapter;
	}
}
