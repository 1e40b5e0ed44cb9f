package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2103969.ChangePasswordActivity;

import java.net.URLEncoder;

/**
 * Sends the old and new passwords as a form POST to the password-edit endpoint, then posts the
 * server's message back through the activity's handler. On success it clears the saved password
 * and finishes the activity. Any exception is handed to PasswordErrorTask on the same handler.
 */
final class PasswordSubmitTask implements Runnable {
	final PasswordSubmitClickListener owner;

	PasswordSubmitTask(PasswordSubmitClickListener passwordSubmitClickListener) {
		this.owner = passwordSubmitClickListener;
	}

	public final void run() {
		try {
			String oldPassword = this.owner.oldPasswordField.getText().toString();
			String newPassword = this.owner.newPasswordField.getText().toString();
			ChangePasswordActivity passwordActivity = this.owner.owner.activity;
			String url = AppConfig.getBaseUrl(passwordActivity, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?" + AppConfig.getUrlParams(passwordActivity);
			// The one-argument URLEncoder.encode uses the platform's default charset.
			String httpResponse = HttpHelper.post(passwordActivity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword));
			PasswordEditResponse passwordEditResponse = new PasswordEditResponse(httpResponse);
			String message = passwordEditResponse.status.message;
			// The message is shown whether or not the change succeeded.
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordMessageTask(this, message));
			if (passwordEditResponse.status.success) {
				SharedPreferences.Editor edit = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				// The stored password is blanked, not removed, so the key remains with an empty
				// value.
				edit.putString("password", "");
				edit.commit();
				this.owner.owner.activity.finish();
			}
		} catch (Exception exception) {
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordErrorTask(this, exception));
		}
	}

}
