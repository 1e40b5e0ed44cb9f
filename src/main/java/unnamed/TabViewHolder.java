package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one tab of CategoryTabAdapter. */
final class TabViewHolder {
	final CategoryTabAdapter adapter;
	TextView titleView;
	ImageView iconView;

	/**
	 * Only the adapter is set here, and both views start null.
	 */
	TabViewHolder(CategoryTabAdapter adapter) {
		this.adapter = adapter;
	}
}
