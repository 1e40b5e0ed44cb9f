package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module's article row: title, thumbnail, summary and time. */
final class TitleItemHolder {
	TextView titleView;
	ImageView imageView;
	TextView summaryView;
	TextView timeView;

	/**
	 * The adapter argument is not stored, and all four views start null.
	 */
	TitleItemHolder(ModuleContentListAdapter adapter) {
	}
}
