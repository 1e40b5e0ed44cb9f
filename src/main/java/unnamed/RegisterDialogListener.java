/*
 * Neutral button of the not-logged-in prompt: opens the registration screen and closes the user
 * info screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.RegActivity;

//转到注册
final class RegisterDialogListener implements DialogInterface.OnClickListener {
	
	private LogoutClickListener listener ;
	
	RegisterDialogListener(LogoutClickListener listener) {
		this.listener = listener ;
		
	}

@Override
public final void onClick(DialogInterface dialog, int which) {
	// go to Sign up interface
	Intent regIntent = new Intent();
	regIntent.setClass(listener.userInfoView.activity, RegActivity.class);
	regIntent.putExtra("isExtends", true);
	listener.userInfoView.activity.startActivity(regIntent);
	// Finishing here keeps the user info screen off the back stack behind registration.
	listener.userInfoView.activity.finish();
}
}
