package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a plain row of ListItemAdapter. */
final class ListItemViewHolder {
	final ListItemAdapter adapter;
	TextView title;
	ImageView icon;
	TextView content;
	Button actionButton;
	TextView description;

	/**
	 * Only the adapter is set here. The views are assigned after the row is inflated.
	 */
	ListItemViewHolder(ListItemAdapter adapter) {
		this.adapter = adapter;
	}
}
