package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.ImageViewerActivity;

public final class FinishClickListener
    implements android.view.View.OnClickListener
{

    public FinishClickListener(ImageViewerActivity imageviewerxactivity)
    {
        activity = imageviewerxactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }

    private ImageViewerActivity activity;
}
