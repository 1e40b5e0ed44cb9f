package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one category cell of ListCategoryAdapter. */
final class CategoryViewHolder {
	/**
	 * Only the adapter is set here; the view fields start null.
	 */
	final ListCategoryAdapter adapter;
	TextView titleView;
	ImageView iconView;

	CategoryViewHolder(ListCategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
