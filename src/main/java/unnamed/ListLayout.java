/*
 * Inflates module_page_list into itself and exposes its MyListView, so the page owner can attach
 * an adapter and listeners.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;
import cn.ralrotra.client2103969.component.MyListView;

public final class ListLayout extends LinearLayout {
	public MyListView listView;

    public ListLayout(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.module_page_list, this);
        listView = (MyListView) findViewById(R.id.page_list);
	}
}
