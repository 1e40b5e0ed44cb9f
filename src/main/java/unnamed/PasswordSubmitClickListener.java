package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2103969.ChangePasswordActivity;

/**
 * Submit-button listener for the password form. It keeps the view and both fields, and each click
 * starts a new thread running PasswordSubmitTask, so the request stays off the UI thread. The
 * activity argument is not stored; the task reaches the activity through the view.
 */
final class PasswordSubmitClickListener implements View.OnClickListener {
	final ChangePasswordView owner;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	PasswordSubmitClickListener(ChangePasswordView changePasswordView, ChangePasswordActivity activity, EditText editText, EditText editText2) {
		this.owner = changePasswordView;
		this.oldPasswordField = editText;
		this.newPasswordField = editText2;
	}

	public final void onClick(View view) {
		new Thread(new PasswordSubmitTask(this)).start();
	}

}
