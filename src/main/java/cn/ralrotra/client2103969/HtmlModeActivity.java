package cn.ralrotra.client2103969;

import android.app.Activity;

/** The HTML5 mode's screen. Its own issue completes it; until then it opens empty. */
public class HtmlModeActivity extends Activity {
}
