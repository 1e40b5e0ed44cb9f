/*
 * Inflates module_page_text into itself and exposes its FrameTextView. Unlike TextItemLayout, it
 * applies no style, width or alignment.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.FrameTextView;
import cn.ralrotra.client2103969.component.ModulePageLayout;

/**
 * 文本视图布局
 */
public final class SimpleTextLayout extends LinearLayout {
    public FrameTextView textView;

    public SimpleTextLayout(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.module_page_text, this);
        textView = (FrameTextView)findViewById(R.id.page_text);
    }
}
