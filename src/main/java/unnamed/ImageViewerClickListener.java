/*
 * Each click calls toggle on the image viewer's controller.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.ImageViewerActivity;

public final class ImageViewerClickListener
    implements android.view.View.OnClickListener
{

    public ImageViewerClickListener(ImageViewerActivity imageViewerActivity)
    {
        activity = imageViewerActivity;
    }

    public final void onClick(View view)
    {
        activity.controller.toggle();
    }

    private ImageViewerActivity activity;
}
