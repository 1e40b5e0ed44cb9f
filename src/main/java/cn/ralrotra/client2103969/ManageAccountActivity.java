package cn.ralrotra.client2103969;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account screen: change name, change password, log in, user info. */
public class ManageAccountActivity extends Activity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that MyApplication.finishAll closes this screen with the others.
		MyApplication.instance.addActivity(this);
		setContentView(new ManageAccountView(this, this));
	}

	/** The screen's title, with a subtitle after it when there is one. */
	public void setTitle(String title, String subtitle) {
		// A null subtitle leaves the title as it is; "Account" and "Login" give "Account - Login".
		setTitle(subtitle == null ? title : title + " - " + subtitle);
	}
}
