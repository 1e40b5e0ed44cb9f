/*
 * On click, opens the full image viewer for the dialog's source id, then finishes the dialog
 * activity so it does not stay behind the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;

public final class ImageViewDialogClickListener
    implements android.view.View.OnClickListener
{

    public ImageViewDialogClickListener(ImageViewDialogActivity imageviewdialogactivity)
    {
        activity = imageviewdialogactivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, cn.ralrotra.client2103969.ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }

    private ImageViewDialogActivity activity;
}
