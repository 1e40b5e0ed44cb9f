package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.FrameTextView;
import cn.ralrotra.client2103969.component.ModulePageLayout;

/**
 * 按组件配置创建的文本项视图布局
 */
public final class TextItemLayout extends LinearLayout {
    public FrameTextView textView;

    /**
     * 创建文本视图
     *
     * @param pageLayout    ModulePageLayout object which holds this item view
     * @param context       Android runtime context
     * @param moduleInfo    component configuration object
     * @param isHeader      whether item belongs to header block
     */
	public TextItemLayout(ModulePageLayout pageLayout, Context context, ModuleInfo moduleInfo, boolean isHeader) {
		super(context);
		inflate(context, R.layout.module_page_text, this);

		textView = (FrameTextView) findViewById(R.id.page_text);
		// Only display modes above 1 with a positive column count get a fixed width; columns > 0
		// also guards the division.
		if (moduleInfo.columns > 0 && moduleInfo.displayMode > 1) {
			// A 480 px page with 2 columns gives (480 - 20) / 2 - 3 = 227 px.
			textView.getLayoutParams().width = (ModulePageLayout.getContentWidth(pageLayout) - 20) / moduleInfo.columns - 3;
			if (moduleInfo.displayMode == 3)
				textView.setSingleLine(true);
		}
		textView.applyStyle(moduleInfo, isHeader ? 1 : 2, ModulePageLayout.getColorScheme(pageLayout));

		if (isHeader)
			textView.setTextColor(moduleInfo.headerTextColor);
		else
			textView.setTextColor(moduleInfo.textColor);

        textView.setTextSize(15f);
		textView.setPadding(10, 10, 10, 10);
		// Alignment 1 centres, 2 is centre-vertical left, 3 centre-vertical right; other values
		// keep the layout's gravity.
		switch (moduleInfo.alignment) {
			case 1:
				textView.setGravity(Gravity.CENTER);
				break;

			case 2:
				textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				break;

			case 3:
				textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				break;

			default:
				break;
		}
	}
}
