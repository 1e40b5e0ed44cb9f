/*
 * Exit button of the load error dialog. It finishes the gallery's activity, which it reaches
 * through the dialog runnable's task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListGalleryView;

final class GalleryErrorExitListener implements DialogInterface.OnClickListener {
    private GalleryErrorDialog dialog;

    GalleryErrorExitListener(GalleryErrorDialog dialog)
    {
        this.dialog = dialog;
    }



    public final void onClick(DialogInterface dialog, int which)
    {
        CListGalleryView.getActivity(this.dialog.task.gallery).finish();
    }
}
