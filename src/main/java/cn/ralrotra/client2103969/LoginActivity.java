package cn.ralrotra.client2103969;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.LoginFormView;

/** The login screen: the login form; a login that the server accepts stores the login string and closes it with RESULT_OK. */
public class LoginActivity extends Activity {
	/**
	 * Bound to the main looper, so work posted from a worker thread touches the views on the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(new LoginFormView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	/** The screen's title, with a subtitle after it when there is one. */
	public void setTitle(String title, String subtitle) {
		// A null subtitle gives the title alone; "A" and "B" give "A - B".
		setTitle(subtitle == null ? title : title + " - " + subtitle);
	}
}
