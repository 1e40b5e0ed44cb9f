package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleInfo;

/** A module's text block: a module's header or one of its text items, in the module's style. */
public class FrameTextView extends TextView {
	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** kind 1 is a module's header, 2 an item: a header gets the header colour, an item its module's style. */
	public void applyStyle(ModuleInfo info, int kind, ModulePageLayout.ColorScheme colors) {
		if (kind == 1) {
			setBackgroundColor(colors.headerColor);
		} else if (info.listStyle > 0 && info.listStyle < colors.styleColors.length) {
			setBackgroundColor(colors.styleColors[info.listStyle]);
		}
	}
}
