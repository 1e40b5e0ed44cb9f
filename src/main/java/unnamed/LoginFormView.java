/*
 * Login view that inflates the login layout into itself, wires the login button to
 * LoginClickListener with the username and password fields, and sets the activity title.
 * LoginRequestRunnable later reads activity to save the result and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.LoginActivity;
import cn.ralrotra.client2103969.R;

public final class LoginFormView extends RelativeLayout {

    public LoginFormView(LoginActivity loginActivity, Context context) {
        super(context);
        activity = loginActivity;
        inflate(context, R.layout.view_login, this);
        EditText username = (EditText) findViewById(R.id.username);
        EditText password = (EditText) findViewById(R.id.password);
        TextView loginButton = (TextView) findViewById(R.id.login);
        loginButton.setOnClickListener(new LoginClickListener(this, loginActivity, username, password));
        loginActivity.setTitle(getResources().getString(R.string.updating), null);
    }

    final LoginActivity activity;
}
