package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a card row of FullItemListAdapter, kept as the row's tag. */
final class ItemViewHolder {
	ImageView avatarView;
	ImageView imageView;
	TextView textView;
	TextView subTextView;
	TextView extraTextView;
	TextView repostCountView;
	TextView commentCountView;
	RelativeLayout retweetLayout;
	TextView retweetUserView;
	TextView retweetTextView;
	ImageView retweetImageView;

	/**
	 * The adapter is not kept. The holder only caches the row's views.
	 */
	ItemViewHolder(FullItemListAdapter adapter) {
	}
}
