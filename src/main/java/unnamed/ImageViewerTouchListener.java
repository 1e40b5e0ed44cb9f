/*
 * Shows the image viewer's controller on every touch and returns false, so the touched view still
 * handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewerActivity;

public final class ImageViewerTouchListener
    implements android.view.View.OnTouchListener
{

    public ImageViewerTouchListener(ImageViewerActivity imageViewerActivity)
    {
        activity = imageViewerActivity;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        activity.controller.show();
        return false;
    }

    private ImageViewerActivity activity;
}
