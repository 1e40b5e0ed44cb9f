package unnamed;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one image cell: its picture, its title and the bar beside the title, kept in the cell's tag. */
final class ImageItemHolder {
	/**
	 * The fields start null and are assigned after construction. The constructor sets nothing.
	 */
	ImageView imageView;
	TextView titleView;
	View indicatorView;

	ImageItemHolder(BaseAdapter adapter) {
	}
}
