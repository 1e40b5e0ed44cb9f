package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2103969.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{

    public ImageViewerChromeClient(ImageViewerActivity imageviewerxactivity)
    {
        activity = imageviewerxactivity;
    }

    public final void onProgressChanged(WebView webview, int i)
    {
        activity.setProgress(i * 100);
    }

    private ImageViewerActivity activity;
}
