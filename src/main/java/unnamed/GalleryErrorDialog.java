/*
 * Runnable that GalleryLoadTask posts to the gallery's handler when a load throws. It shows an
 * alert carrying the exception message, with a retry button and an exit button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGalleryView;

final class GalleryErrorDialog implements Runnable
{
    /**
     * Kept package-visible so the retry and exit listeners can reach the gallery through it.
     */
    final GalleryLoadTask task;
    private Exception error;

    GalleryErrorDialog(GalleryLoadTask task, Exception error)
    {
        this.task = task;
        this.error = error;
    }



    public final void run()
    {
        // Any failure while building or showing the alert is swallowed, so no dialog appears and
        // nothing is rethrown.
        try
        {
            new AlertDialog.Builder(CListGalleryView.getActivity(this.task.gallery))
               .setIcon(R.drawable.icon_alert)
               .setTitle(R.string.net_title)
               .setMessage(this.error.getMessage())
               .setPositiveButton(R.string.net_retry, new GalleryErrorRetryListener(this))
               .setNegativeButton(R.string.net_exit, new GalleryErrorExitListener(this))
               .show();
        }
        catch(Exception e)
        {
        }
    }
}
