package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.ImageViewerActivity;

public final class ImageViewerClickListener
    implements android.view.View.OnClickListener
{

    public ImageViewerClickListener(ImageViewerActivity imageviewerxactivity)
    {
        activity = imageviewerxactivity;
    }

    public final void onClick(View view)
    {
        activity.controller.toggle();
    }

    private ImageViewerActivity activity;
}
