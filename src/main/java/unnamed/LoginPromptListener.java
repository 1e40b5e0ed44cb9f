/*
 * Handles a dialog button press by opening LoginActivity from the owner's parent activity with the
 * "isExtends" extra set to true and request code 1, so that activity receives the result.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.LoginActivity;

final class LoginPromptListener implements DialogInterface.OnClickListener {
	private LoginPromptRunnable owner;

	LoginPromptListener(LoginPromptRunnable loginPrompt) {
		owner = loginPrompt;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(owner.parent.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.parent.activity.startActivityForResult(intent, 1);
	}
}
