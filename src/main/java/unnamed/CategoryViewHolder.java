package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one category cell of CategoryListAdapter2. */
final class CategoryViewHolder {
	final CategoryListAdapter2 adapter;
	TextView titleView;
	ImageView iconView;

	CategoryViewHolder(CategoryListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
