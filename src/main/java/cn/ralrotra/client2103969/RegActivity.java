package cn.ralrotra.client2103969;

import android.app.Activity;
import android.os.Bundle;

import unnamed.RegFormView;

/** The registration screen: the registration form; a registration that the server accepts logs the new user in and closes it with RESULT_OK. */
public class RegActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that finishAll closes it.
		MyApplication.instance.addActivity(this);
		setContentView(new RegFormView(this, this));
	}

	/** The screen's title, with a subtitle after it when there is one. */
	public void setTitle(String title, String subtitle) {
		// A null subtitle leaves the title as it is.
		setTitle(subtitle == null ? title : title + " - " + subtitle);
	}
}
