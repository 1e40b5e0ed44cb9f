package cn.ralrotra.client2103969;

import android.app.Activity;
import android.os.Bundle;

import unnamed.UserInfoView;

/** The logged-in user's name and password, with log out (or log in / register when no one is logged in). */
public class UserInfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that finishAll closes it.
		MyApplication.instance.addActivity(this);
		setContentView(new UserInfoView(this, this));
	}

	/** The screen's title, with a subtitle after it when there is one. */
	public void setTitle(String title, String subtitle) {
		// A null subtitle leaves the title as it is.
		setTitle(subtitle == null ? title : title + " - " + subtitle);
	}
}
