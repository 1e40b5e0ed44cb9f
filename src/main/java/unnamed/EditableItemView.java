/*
 * Text-input row layout: it inflates item_editable into itself and exposes the icon, send button,
 * input field and character counter as public fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ActionView;

public final  class EditableItemView extends LinearLayout {

	//icon/send/input/counter
	public ImageView icon;
	public Button sendButton;
	public EditText input;
	public TextView counter;

	public EditableItemView(ActionView actionView, Context context) {
		super(context);
		// Inflation comes first because the findViewById lookups below search the children it
		// adds.
		inflate(context, R.layout.item_editable, this);
		this.icon = (ImageView)findViewById(R.id.icon);
		this.sendButton = (Button)findViewById(R.id.send);
		this.input = (EditText)findViewById(R.id.input);
		this.counter = (TextView)findViewById(R.id.counter);
	}
}
