package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a category cell of the grid view, kept as the cell's tag. */
final class GridItemHolder {
	ImageView icon;
	TextView title;

	GridItemHolder(CategoryListAdapter adapter) {
	}
}
