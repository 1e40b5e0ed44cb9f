package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one menu bar cell. */
final class MenuHolder {
	ImageView icon;
	TextView label;

	/**
	 * The constructor sets neither view; both stay null until assigned.
	 */
	MenuHolder(MenuBarAdapter adapter) {
	}
}
