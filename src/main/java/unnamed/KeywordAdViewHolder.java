package unnamed;

import android.widget.TextView;

/** The views of a keyword advertisement row of ListItemAdapter. */
final class KeywordAdViewHolder {
	final ListItemAdapter adapter;
	TextView title;
	TextView keyword;
	TextView url;

	/**
	 * Only the adapter is set here. The text views are assigned after the row is inflated.
	 */
	KeywordAdViewHolder(ListItemAdapter adapter) {
		this.adapter = adapter;
	}
}
