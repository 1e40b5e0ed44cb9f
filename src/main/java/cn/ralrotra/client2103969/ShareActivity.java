package cn.ralrotra.client2103969;

import android.app.Activity;

/** The share screen. Its own issue completes it; until then it opens empty. */
public class ShareActivity extends Activity {
}
