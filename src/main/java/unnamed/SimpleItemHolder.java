package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a module's plain row: its title and its picture. */
final class SimpleItemHolder {
	TextView textView;
	ImageView imageView;

	/**
	 * The adapter argument is not stored, and both views start null.
	 */
	SimpleItemHolder(ModuleContentListAdapter adapter) {
	}
}
