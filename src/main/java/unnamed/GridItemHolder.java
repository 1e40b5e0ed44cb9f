package unnamed;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one grid cell: its picture and its title. */
final class GridItemHolder {
	/**
	 * Filled from ad_icon and ad_title when GridCategoryAdapter inflates a row.
	 */
	ImageView imageView;
	TextView titleView;

	GridItemHolder(BaseAdapter adapter) {
	}
}
