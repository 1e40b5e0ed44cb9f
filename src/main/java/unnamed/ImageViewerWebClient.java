package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2103969.ImageViewerActivity;
import cn.ralrotra.client2103969.R;

public final class ImageViewerWebClient extends WebViewClient
{

    public ImageViewerWebClient(ImageViewerActivity imageviewerxactivity)
    {
        activity = imageviewerxactivity;
    }

    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        Toast.makeText(activity, (new StringBuilder())
                .append(activity.getString(R.string.error_load)).append(": ").append(s).toString(), Toast.LENGTH_LONG).show();
    }

    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
    }

    private ImageViewerActivity activity;
}
