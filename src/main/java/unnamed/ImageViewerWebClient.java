/*
 * WebViewClient for the image viewer that reports each load failure as a long toast made of the
 * load-error text, a colon and the WebView's description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2103969.ImageViewerActivity;
import cn.ralrotra.client2103969.R;

public final class ImageViewerWebClient extends WebViewClient
{

    public ImageViewerWebClient(ImageViewerActivity imageViewerActivity)
    {
        activity = imageViewerActivity;
    }

    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        Toast.makeText(activity, (new StringBuilder())
                .append(activity.getString(R.string.error_load)).append(": ").append(description).toString(), Toast.LENGTH_LONG).show();
    }

    public final void onPageFinished(WebView view, String url)
    {
        // Only defers to the default handling; nothing extra happens when a page finishes.
        super.onPageFinished(view, url);
    }

    private ImageViewerActivity activity;
}
