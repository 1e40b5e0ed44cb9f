package unnamed;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one image row: its picture, its title and the bar beside the title. */
final class ImageItemHolder {
	ImageView imageView;
	TextView titleView;
	View indicatorView;

	ImageItemHolder(BaseAdapter adapter) {
	}
}
