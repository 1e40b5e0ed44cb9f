package unnamed;

import android.widget.TextView;

/** The views of a web address advertisement row of ListItemAdapter. */
final class UrlAdViewHolder {
	final ListItemAdapter adapter;
	TextView title;
	TextView urlName;
	TextView url;
	TextView limit;
	TextView minPrice;

	/**
	 * Only the adapter is set here, and the five text views start null.
	 */
	UrlAdViewHolder(ListItemAdapter adapter) {
		this.adapter = adapter;
	}
}
