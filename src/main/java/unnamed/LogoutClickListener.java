package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.UserInfoActivity;

/**
 * Which dialog opens is fixed by the login string captured at construction, not read again on
 * click.
 */
final class LogoutClickListener implements View.OnClickListener  {
	final UserInfoView userInfoView;
	private String loginString ; //保存 用户的登录的 loginString

	/**
	 * loginString must be non-null because onClick calls equals on it. UserInfoView supplies it
	 * with a "" default.
	 */
	LogoutClickListener(UserInfoView userInfoView, UserInfoActivity userInfoActivity, String loginString) {
		this.userInfoView = userInfoView;
		this.loginString = loginString ;
	}

	/**
	 * A non-empty login string asks to confirm logout. An empty one offers login, register or
	 * later.
	 */
	@Override
	public final void onClick(View view) {
		//如果用户是登录
		if (!loginString.equals("")) {
			// 提示用户是否登出
			new AlertDialog.Builder(userInfoView.activity)
			.setIcon(R.drawable.icon)
			.setTitle(2131165219)
			.setMessage(2131165367)
			.setPositiveButton(2131165216, new LogoutConfirmListener(this))
			.setNegativeButton(2131165217, new LogoutCancelListener(this))
			.show();
		}else{
			//如果用户是没有登录的，需要提示用户是否登录或者注册
			new AlertDialog.Builder(userInfoView.activity)
			.setIcon(R.drawable.icon)
			.setTitle(2131165219)
			.setMessage(userInfoView.activity.getString(2131165520))
			.setPositiveButton(2131165223, new LoginDialogListener(this))
			.setNeutralButton(2131165254, new RegisterDialogListener(this))
			.setNegativeButton(2131165255, new LoginLaterListener(this))
			.show();
		}
	}
}
