/*
 * Inflates the list module layout and exposes its list view through the public list field for
 * callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;
import cn.ralrotra.client2103969.component.MyListView;

public final class ListHolderView extends LinearLayout {

	public MyListView list;

	public ListHolderView(ModulePageLayout layout,
			Context context) {
		super(context);
		inflate(context, R.layout.home_module_list, this);
		list = (MyListView) findViewById(R.id.home_list);
	}
}
