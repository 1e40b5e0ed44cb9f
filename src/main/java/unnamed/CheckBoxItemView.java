/*
 * Single-checkbox row layout: it inflates item_checkbox into itself and keeps the found checkbox
 * in a public field for callers to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ActionView;

public final  class CheckBoxItemView extends LinearLayout {
	public CheckBox checkBox;

	public CheckBoxItemView(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.item_checkbox, this);
		checkBox = (CheckBox)findViewById(R.id.checkbox);
	}
}
