/*
 * Builds the personal settings screen. It sets the activity title and shows the user name and
 * password saved in the login preferences. It wires the sign-out label to a LogoutClickListener
 * that chooses between the logout and login prompts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.UserInfoActivity;

/**
 * 个人设置
 */
public final class UserInfoView extends RelativeLayout {

	final UserInfoActivity activity;
	
	public UserInfoView(UserInfoActivity userInfoActivity, Context context) {
		super(context);
		activity = userInfoActivity;
		// prepare layout
		inflate(context, R.layout.user_info, this);
		activity.setTitle(getResources().getString(R.string.user_info), null);
		// get data from SharePreference
		SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		// Missing keys read as empty strings, so with nothing saved the name shows as blank.
		String username = prefs.getString("username", "");
		String password = prefs.getString("password", "");
		
		// load to interface
		TextView usernameView = (TextView) findViewById(R.id.username_tView);
		String usernameLabel = activity.getString(R.string.username_label);
		usernameView.setText(usernameLabel + "：" + username);
		TextView passwordView = (TextView) findViewById(R.id.password_tView);
		String passwordLabel = activity.getString(R.string.password_label);
		// An empty password shows the not-set text in its place.
		if ("".equals(password)) {
			password = activity.getString(R.string.password_not_set);
		}
		passwordView.setText(passwordLabel + "：" + password);
		TextView signoutView = (TextView) findViewById(R.id.signout_tView);
		// Reads the same login preferences file again; loginstr is the key that is blanked on
		// logout.
		SharedPreferences loginPrefs = activity.getSharedPreferences("login",Context.MODE_PRIVATE);
		String loginStr = loginPrefs.getString("loginstr", "");
		// An empty loginStr marks a logged-out user. The same value goes to the listener, which
		// picks its dialog from it.
		if (loginStr.equals("")) {
			// For a logged-in user the label keeps the text from the layout.
			signoutView.setText(getResources().getString(R.string.login_or_register));
		}
		signoutView.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
	}
}
