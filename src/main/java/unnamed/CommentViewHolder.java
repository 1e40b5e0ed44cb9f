package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a comment row, kept as the row's tag by CommentListAdapter. */
final class CommentViewHolder {
	final CommentListAdapter adapter;
	ImageView avatar;
	TextView name;
	TextView content;

	/**
	 * Only the adapter is set here; the view fields start null.
	 */
	CommentViewHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
}
