/*
 * Retry button of the load error dialog. It shows the progress dialog again and restarts the
 * gallery's load task on a new thread. That task dismisses the progress dialog whether it succeeds
 * or fails.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListGalleryView;

final class GalleryErrorRetryListener implements DialogInterface.OnClickListener
{
    private GalleryErrorDialog dialog;

    GalleryErrorRetryListener(GalleryErrorDialog dialog)
    {
        this.dialog = dialog;
    }



    public final void onClick(DialogInterface dialog, int which)
    {
        CListGalleryView.getProgressDialog(this.dialog.task.gallery).show();
        new Thread(CListGalleryView.getLoadTask(this.dialog.task.gallery)).start();
    }
};
