package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;

/**
 * 输入框
 */
public final class InputFieldLayout extends LinearLayout {
	public EditText inputView;
	public TextView labelView;

	/**
	 * 输入框布局页面
	 *
	 * @param pageLayout the pageLayout object which holds this item view
	 * @param context Android application context
	 */
    public InputFieldLayout(ModulePageLayout pageLayout, Context context) {
        super(context);
		inflate(context, R.layout.module_page_input, this);
		inputView = (EditText) findViewById(R.id.page_input);
		labelView = (TextView) findViewById(R.id.page_input_label);
	}
}
