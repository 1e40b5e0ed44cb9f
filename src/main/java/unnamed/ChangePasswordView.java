/*
 * Builds the change-password screen: it inflates the layout, gives the submit button a listener
 * holding both password fields, and sets the activity title. The activity is kept in a
 * package-visible field so the submit task can reach it through this view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.ChangePasswordActivity;
import cn.ralrotra.client2103969.R;

public final class ChangePasswordView extends RelativeLayout {
	final ChangePasswordActivity activity;

	public ChangePasswordView(ChangePasswordActivity passwordActivity, Context context) {
		super(context);
		this.activity = passwordActivity;
		LayoutInflater.from(context).inflate(R.layout.change_password, this);
		EditText oldPassword = (EditText)this.findViewById(R.id.oldpassword);
		EditText newPassword = (EditText)this.findViewById(R.id.newpassword);
		((TextView)this.findViewById(R.id.submit)).setOnClickListener(new PasswordSubmitClickListener(this, passwordActivity, oldPassword, newPassword));
		// The second argument to setTitle is passed as null.
		this.activity.setTitle(this.getResources().getString(R.string.change_password), null);
	}

}
