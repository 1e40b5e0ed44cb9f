package cn.ralrotra.client2103969;

import android.app.Activity;

/** The media player. Its own issue completes it; until then it opens empty. */
public class MediaPlayerActivity extends Activity {
}
