package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2103969.ChangeUsernameActivity;

import java.net.URLEncoder;

/**
 * Sends the password and the new username as query parameters to the username-edit endpoint, then
 * posts the server's message back through the activity's handler. On success it replaces the
 * global login string, saves it together with the new username, and finishes the activity. Any
 * exception is handed to UsernameErrorTask.
 */
final class UsernameSubmitTask implements Runnable {
	final UsernameSubmitClickListener owner;

	UsernameSubmitTask(UsernameSubmitClickListener usernameSubmitClickListener) {
		this.owner = usernameSubmitClickListener;
	}

	public final void run() {
		try {
			// the first field holds the current password
			String password = this.owner.oldUsernameField.getText().toString();
			String newUsername = this.owner.newUsernameField.getText().toString();
			ChangeUsernameActivity usernameActivity = this.owner.owner.activity;
			String url = AppConfig.getBaseUrl(usernameActivity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?PassWord=" + URLEncoder.encode(password) + "&NewUserName=" + URLEncoder.encode(newUsername) + AppConfig.getUrlParams(usernameActivity);
			String httpResponse = HttpHelper.request(usernameActivity, url, 0, false, true);
			ResponseResult responseResult = new ResponseResult(httpResponse);
			String message = responseResult.status.message;
			ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new UsernameMessageTask(this, message));
			if (responseResult.status.success) {
				// The in-memory login string and the saved one are both replaced, so later
				// requests and later launches use the value the server returned.
				AppConfig.loginString = responseResult.loginString;
				SharedPreferences.Editor edit = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				edit.putString("loginstr", responseResult.loginString);
				edit.putString("username", newUsername);
				edit.commit();
				this.owner.owner.activity.finish();
			}
		} catch (Exception exception) {
			ChangeUsernameActivity.getHandler(this.owner.owner.activity).post(new UsernameErrorTask(this, exception));
		}
	}

}
