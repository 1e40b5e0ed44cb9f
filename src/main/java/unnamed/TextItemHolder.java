package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module's text row: its title, its text and its picture. */
final class TextItemHolder {
	TextView titleView;
	TextView textView;
	ImageView imageView;

	/**
	 * The adapter argument is not stored, and all three views start null.
	 */
	TextItemHolder(ModuleContentListAdapter adapter) {
	}
}
