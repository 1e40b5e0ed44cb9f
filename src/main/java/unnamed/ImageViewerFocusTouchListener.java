/*
 * Touch handler that shows the viewer's controller on every touch and, only on down or up, gives
 * the touched view focus. It never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewerActivity;

public final class ImageViewerFocusTouchListener
    implements android.view.View.OnTouchListener
{

    public ImageViewerFocusTouchListener(ImageViewerActivity imageViewerActivity)
    {
        activity = imageViewerActivity;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        activity.controller.show();
        switch(event.getAction())
        {
        // Move and all other actions return right after the controller is shown.
        default:
            return false;

        case MotionEvent.ACTION_DOWN:
            // fall through

        case MotionEvent.ACTION_UP:
            break;
        }
        if(!view.hasFocus())
        {
            view.requestFocus();
        }
        return false;
    }

    private ImageViewerActivity activity;
}
