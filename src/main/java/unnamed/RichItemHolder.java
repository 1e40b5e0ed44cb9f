package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a module's post row: the post, its writer, and the post it quotes. */
final class RichItemHolder {
	ImageView avatarView;
	ImageView pictureView;
	TextView titleView;
	TextView textView;
	TextView sourceView;
	TextView authorView;
	TextView timeView;
	RelativeLayout quoteLayout;
	TextView quoteNameView;
	TextView quoteTextView;
	ImageView quotePictureView;

	/**
	 * The adapter is not stored, and every view field starts as null.
	 */
	RichItemHolder(ModuleContentListAdapter adapter) {
	}
}
