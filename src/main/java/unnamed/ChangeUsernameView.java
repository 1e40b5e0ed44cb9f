/*
 * Builds the change-username screen: it inflates the layout, gives the submit button a listener
 * holding both input fields, and sets the activity title. The oldusername field's text is sent as
 * the password by UsernameSubmitTask. The activity is kept in a package-visible field for that
 * task.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.ChangeUsernameActivity;
import cn.ralrotra.client2103969.R;

public final class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;

	public ChangeUsernameView(ChangeUsernameActivity changeUsernameActivity, Context context) {
		super(context);
		this.activity = changeUsernameActivity;
		LayoutInflater.from(context).inflate(R.layout.change_username, this);
		EditText oldName = (EditText)this.findViewById(R.id.oldusername);
		EditText newName = (EditText)this.findViewById(R.id.newusername);
		((TextView)this.findViewById(R.id.submit)).setOnClickListener(new UsernameSubmitClickListener(this, changeUsernameActivity, oldName, newName));
		this.activity.setTitle(this.getResources().getString(R.string.change_username), null);
	}
}
