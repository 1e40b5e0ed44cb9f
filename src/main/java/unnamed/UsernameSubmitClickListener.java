package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2103969.ChangeUsernameActivity;

/**
 * Submit-button listener for the username form. It keeps the view and both fields, and each click
 * starts a new thread running UsernameSubmitTask, so the request stays off the UI thread. The
 * activity argument is not stored; the task reaches the activity through the view.
 */
final class UsernameSubmitClickListener implements View.OnClickListener {
	final ChangeUsernameView owner;
	final EditText oldUsernameField;
	final EditText newUsernameField;

	UsernameSubmitClickListener(ChangeUsernameView changeUsernameView, ChangeUsernameActivity activity, EditText editText, EditText editText2) {
		this.owner = changeUsernameView;
		this.oldUsernameField = editText;
		this.newUsernameField = editText2;
	}

	public final void onClick(View view) {
		new Thread(new UsernameSubmitTask(this)).start();
	}

}
