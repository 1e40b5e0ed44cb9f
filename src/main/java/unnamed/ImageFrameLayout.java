/*
 * Inflates module_page_image into this LinearLayout and exposes its FrameImageView for the page to
 * load a picture into.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.FrameImageView;
import cn.ralrotra.client2103969.component.ModulePageLayout;

/**
 * 图片布局
 */
public final class ImageFrameLayout extends LinearLayout {
    public FrameImageView imageView;

    public ImageFrameLayout(ModulePageLayout pageLayout, Context context) {
        super(context);
        inflate(context, R.layout.module_page_image, this);
        // page_image in that layout must be a FrameImageView, or the cast fails.
        imageView = (FrameImageView) findViewById(R.id.page_image);
    }
}
