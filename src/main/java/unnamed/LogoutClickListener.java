/*
 * Handles a click on the sign-out label of the user info view. If the login string captured at
 * construction is not empty, it asks the user to confirm or cancel the logout. If the string is
 * empty, it offers login, register or later. The dialog listeners reach the activity through the
 * userInfoView field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener  {
	final UserInfoView userInfoView;
	/**
	 * Read once at construction, so a change of login state while the view is shown does not
	 * change which dialog opens.
	 */
	private String loginString ; //保存 用户的登录的 loginString

	LogoutClickListener(UserInfoView userInfoView, UserInfoActivity userInfoActivity, String loginString) {
		this.userInfoView = userInfoView;
		this.loginString = loginString ;
	}

	@Override
	public final void onClick(View view) {
		//如果用户是登录
		if (!loginString.equals("")) {
			// 提示用户是否登出
			new AlertDialog.Builder(userInfoView.activity)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.dialog_title)
			.setMessage(R.string.logout_confirm)
			.setPositiveButton(R.string.button_ok, new LogoutConfirmListener(this))
			.setNegativeButton(R.string.button_cancel, new LogoutCancelListener(this))
			.show();
		}else{
			//如果用户是没有登录的，需要提示用户是否登录或者注册
			new AlertDialog.Builder(userInfoView.activity)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.dialog_title)
			.setMessage(userInfoView.activity.getString(R.string.login_prompt))
			.setPositiveButton(R.string.login, new LoginDialogListener(this))
			.setNeutralButton(R.string.register, new RegisterDialogListener(this))
			.setNegativeButton(R.string.later, new LoginLaterListener(this))
			.show();
		}
	}
}
