package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one image cell (ImageListAdapter, CommodityImageAdapter ...), kept in the cell's tag. */
final class ImageItemHolder {
	ImageView icon;
	TextView title;
	TextView label;

	ImageItemHolder(Object adapter) {
	}
}
