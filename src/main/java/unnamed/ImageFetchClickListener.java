/*
 * Download-row handler from ImageListAdapter; on click it starts an ImageDownloadTask for the
 * image URL the viewer activity currently holds.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.ImageViewerActivity;

final class ImageFetchClickListener
    implements android.view.View.OnClickListener
{

    ImageFetchClickListener(ImageListAdapter imageListAdapter)
    {
        adapter = imageListAdapter;
    }

    public final void onClick(View view)
    {
    	new ImageDownloadTask(adapter.activity, ImageViewerActivity.getImageUrl(adapter.activity)).execute();
    }

    private ImageListAdapter adapter;
}
