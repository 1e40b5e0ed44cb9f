package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client2103969.OptionListActivity;
import cn.ralrotra.client2103969.R;

/** The account question of the options: who is logged in (or that no one is), and the way to the account screen. */
final class AccountPrompt implements Runnable {
	final OptionListActivity activity;

	AccountPrompt(OptionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A missing "username" entry reads as "".
		String username = activity.context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		// The stored name is shown only while AppConfig.loginString is non-empty; with no login
		// string the prompt shows instead, whatever the preferences hold.
		String message = AppConfig.loginString.equals("") ? activity.context.getString(R.string.login_prompt)
				: activity.context.getString(R.string.username_label) + "：" + username;
		new AlertDialog.Builder(activity.context).setTitle(R.string.manage_account).setMessage(message)
				.setPositiveButton(R.string.manage_account, new ManageAccountDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
