package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;
import cn.ralrotra.client2103969.component.MyListView;

/**
 * Inflates the module_list layout into this LinearLayout, then finds its MyListView and exposes it
 * as listView so callers can attach an adapter.
 */
public final class ModuleListLayout extends LinearLayout {
	public MyListView listView;

	public ModuleListLayout(ModulePageLayout pageLayout, Context context) {
		super(context);

		inflate(context, R.layout.module_list, this);

		// The lookup must come after inflate, since the list view exists only once module_list has
		// been added as children.
		listView = (MyListView) findViewById(R.id.module_list);
	}
}
