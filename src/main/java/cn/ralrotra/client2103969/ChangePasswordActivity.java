package cn.ralrotra.client2103969;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.ChangePasswordView;

/** Changing the logged-in user's password: the old and the new one go to the server. */
public class ChangePasswordActivity extends Activity {
	/**
	 * Bound to the main looper, so work posted from a worker thread touches the views on the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(new ChangePasswordView(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}

	/** The screen's title, with a subtitle after it when there is one. */
	public void setTitle(String title, String subtitle) {
		// A null subtitle gives the title alone; "A" and "B" give "A - B".
		setTitle(subtitle == null ? title : title + " - " + subtitle);
	}
}
