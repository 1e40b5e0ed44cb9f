package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a feed cell (feedcell), kept in the cell's tag. */
final class ViewHolder {
	/**
	 * There is no constructor, so every view starts null until it is assigned.
	 */
	ImageView avatar;
	TextView nameText;
	TextView contentText;
	ImageView picture;
	RelativeLayout quoteLayout;
	TextView quoteNameText;
	TextView quoteContentText;
	ImageView quotePicture;
	TextView quoteSourceText;
	TextView quoteReplyText;
	TextView footerText;
}
