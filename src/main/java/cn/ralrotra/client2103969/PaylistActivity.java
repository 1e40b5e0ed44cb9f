package cn.ralrotra.client2103969;

import android.app.Activity;

/** The pay screen. Its own issue completes it; until then it opens empty. */
public class PaylistActivity extends Activity {
}
