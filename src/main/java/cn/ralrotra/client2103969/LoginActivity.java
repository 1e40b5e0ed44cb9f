package cn.ralrotra.client2103969;

import android.app.Activity;

/** The login screen. Its own issue completes it; until then it opens empty. */
public class LoginActivity extends Activity {
}
