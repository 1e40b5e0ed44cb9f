package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.component.FrameImageView;
import cn.ralrotra.client2103969.component.ModulePageLayout;

public final class ImageFrameLayoutAlt extends LinearLayout {
    public FrameImageView imageView;

    /**
     * Same inflation and lookup as ImageFrameLayout; the cast throws if the found view is not a
     * FrameImageView.
     */
    public ImageFrameLayoutAlt(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, 2130903093, this);
        imageView = (FrameImageView) findViewById(2131296490);
    }
}
