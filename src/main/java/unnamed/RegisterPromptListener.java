/*
 * Opens RegActivity from the login prompt's dialog with isExtends set to true, under request code
 * 1 so its result returns to the activity; the pressed button is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.RegActivity;

final class RegisterPromptListener implements DialogInterface.OnClickListener {
	private LoginPromptRunnable parent;

	RegisterPromptListener(LoginPromptRunnable loginPrompt) {
		parent = loginPrompt;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(parent.parent.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		parent.parent.activity.startActivityForResult(intent, 1);
	}
}
