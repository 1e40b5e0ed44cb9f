package cn.ralrotra.client2103969;

import android.app.Activity;

/** The image viewer. Its own issue completes it; until then it opens empty. */
public class ImageViewerActivity extends Activity {
}
