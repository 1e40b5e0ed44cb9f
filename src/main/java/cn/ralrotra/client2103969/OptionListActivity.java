package cn.ralrotra.client2103969;

import android.app.Activity;

/** The options screen. Its own issue completes it; until then it opens empty. */
public class OptionListActivity extends Activity {
}
