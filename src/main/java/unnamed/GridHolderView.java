/*
 * Inflates the grid module layout and exposes its grid view through the public grid field for
 * callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;
import cn.ralrotra.client2103969.component.MyGridView;

public final class GridHolderView extends LinearLayout {

	public MyGridView grid;

	public GridHolderView(ModulePageLayout modulePageLayout,
			Context context) {
		super(context);
		inflate(context, R.layout.home_module_grid, this);
		grid = (MyGridView) findViewById(R.id.home_grid);
	}
}
