package unnamed;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one top navigation cell, or of a module's list row (with its texts and divider). */
final class ListItemHolder {
	ImageView icon;
	TextView title;
	TextView summaryView;
	TextView infoView;
	View dividerView;

	/**
	 * Takes any BaseAdapter because two adapters use it. The argument is not kept.
	 */
	ListItemHolder(BaseAdapter adapter) {
	}
}
