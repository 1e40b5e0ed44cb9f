/*
 * Forwards web page load progress to the activity's window progress bar, scaling 0–100 to the
 * 0–10000 range; for example, 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2103969.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{

    public ImageViewerChromeClient(ImageViewerActivity imageViewerActivity)
    {
        activity = imageViewerActivity;
    }

    public final void onProgressChanged(WebView view, int progress)
    {
        activity.setProgress(progress * 100);
    }

    private ImageViewerActivity activity;
}
