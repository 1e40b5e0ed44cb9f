/*
 * One list row: it inflates the title-item layout and exposes its divider and title text as public
 * fields, so callers can set the text and show or hide the divider directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

public final class ListItemView extends LinearLayout {
	public View divider;
	public TextView titleView;

	public ListItemView(BaseActivity baseActivity, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.list_title_item, this);
		this.divider = this.findViewById(R.id.divider);
		this.titleView = (TextView)this.findViewById(R.id.title);
	}
}
