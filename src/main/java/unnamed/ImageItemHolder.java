package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of an image list (ImageListAdapter). */
final class ImageItemHolder {
	ImageView icon;
	TextView label;

	ImageItemHolder(Object adapter) {
	}
}
