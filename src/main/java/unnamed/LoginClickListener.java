/*
 * Login button handler: it reads the two fields and trims them. Only when both are non-empty does
 * it start a background thread running LoginRequestRunnable; empty input does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2103969.LoginActivity;

final class LoginClickListener
    implements android.view.View.OnClickListener
{

    LoginClickListener(LoginFormView loginForm, LoginActivity activity, EditText usernameEdit, EditText passwordEdit)
    {
        form = loginForm;
        usernameField = usernameEdit;
        passwordField = passwordEdit;
    }

    public final void onClick(View view)
    {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        if(username != null && password != null && !username.equals("") && !password.equals(""))
        {
            // The network request runs off the UI thread; the runnable reaches the form and its
            // activity through this listener.
            new Thread(new LoginRequestRunnable(this, username, password)).start();
        }
    }

    final LoginFormView form;
    private EditText passwordField;
    private EditText usernameField;
}
