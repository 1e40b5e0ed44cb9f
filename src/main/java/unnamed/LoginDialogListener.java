/*
 * Positive button of the not-logged-in prompt: opens the login screen and closes the user info
 * screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.LoginActivity;

//转到登录
final class LoginDialogListener implements DialogInterface.OnClickListener {
	
	private LogoutClickListener listener ;
	
	LoginDialogListener(LogoutClickListener listener) {
		this.listener = listener ;
		
	}

@Override
public final void onClick(DialogInterface dialog, int which) {
	// go to Login interface
	Intent intent = new Intent();
	intent.setClass(listener.userInfoView.activity, LoginActivity.class);
	intent.putExtra("isExtends", true);
	listener.userInfoView.activity.startActivity(intent);
	// Finishing the user info activity means back from login does not return to it.
	listener.userInfoView.activity.finish();
}
}
