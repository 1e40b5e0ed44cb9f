/*
 * Compound layout for one action row: it inflates item_action into itself and exposes its left and
 * right panels, image and button as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ActionView;

public final  class ActionItemView extends LinearLayout {
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView image;
	public Button button;

	public ActionItemView(ActionView actionView, Context context) {
		super(context);
		// Inflation must come before the findViewById calls, because they search the children it
		// attaches to this layout.
		inflate(context, R.layout.item_action, this);
		leftPanel = (RelativeLayout)findViewById(R.id.leftPanel);
		rightPanel = (RelativeLayout)findViewById(R.id.rightPanel);
		image = (ImageView)findViewById(R.id.image);
		button = (Button)findViewById(R.id.button);
	}
}
