package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of an image cell, kept in the cell's tag. */
final class ImageItemHolder {
	ImageView icon;
	TextView title;
	TextView label;
	ImageView imageView;
	TextView titleView;
	View indicatorView;
}
