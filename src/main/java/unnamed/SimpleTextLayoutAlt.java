package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.component.FrameTextView;
import cn.ralrotra.client2103969.component.ModulePageLayout;

public final class SimpleTextLayoutAlt extends LinearLayout {
    public FrameTextView textView;

    /**
     * Same inflation as SimpleTextLayout; the cast throws if the found view is not a
     * FrameTextView.
     */
    public SimpleTextLayoutAlt(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, 2130903096, this);
        textView = (FrameTextView)findViewById(2131296494);
    }
}
