/*
 * Closes the image viewer by finishing its activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.ImageViewerActivity;

public final class FinishClickListener
    implements android.view.View.OnClickListener
{

    public FinishClickListener(ImageViewerActivity imageViewerActivity)
    {
        activity = imageViewerActivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }

    private ImageViewerActivity activity;
}
