package cn.ralrotra.client2103969;

import android.app.Activity;

/** The picture viewer that a tapped image opens. Its own issue completes it; until then it opens empty. */
public class ImageViewDialogActivity extends Activity {
}
