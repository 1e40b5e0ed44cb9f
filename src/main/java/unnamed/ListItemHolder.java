package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one top navigation cell. */
final class ListItemHolder {
	ImageView icon;
	TextView title;

	ListItemHolder(ListAdapter adapter) {
	}
}
