package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.ralrotra.client2103969.main;

//logout
final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	
	private LogoutClickListener listener ;
	
	LogoutConfirmListener (LogoutClickListener listener) {
		this.listener = listener ;
	}

/**
 * The order is: in-memory key, stored credentials, result code, then TSID and haveSend, with
 * finish last.
 */
@Override
public final void onClick(DialogInterface dialog, int which) {

	// Clear login key
	AppConfig.loginString = "";
	
	SharedPreferences prefs = listener.userInfoView.activity.getSharedPreferences("login",
			Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	editor.putString("loginstr", "");
	editor.putString("username", "");
	editor.putString("password", "");
	// commit() writes synchronously, so the cleared login values are stored before the activity
	// finishes.
	editor.commit();

	// set result
	listener.userInfoView.activity.setResult(1);
	/* 清空 TSID 与 haveSend 的值 */
	// TSID and haveSend live where StartupServiceTask keeps them: main.getPrefs(), the "login" file.
	PrefsStore store = main.getPrefs();
	store.putString("TSID", "");
	store.putBoolean("haveSend", false);
	// finish activity
	listener.userInfoView.activity.finish();
}
}
