package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2103969.LoginActivity;

final class LoginClickListener
    implements android.view.View.OnClickListener
{

    LoginClickListener(LoginFormView loginformview, LoginActivity loginactivity, EditText edittext, EditText edittext1)
    {
        form = loginformview;
        username = edittext;
        password = edittext1;
    }

    public final void onClick(View view)
    {
        String s = username.getText().toString().trim();
        String s1 = password.getText().toString().trim();
        if(s != null && s1 != null && !s.equals("") && !s1.equals(""))
        {
            Thread thread = new Thread(new LoginRequestRunnable(this, s, s1));
            thread.start();
        }
    }

    final LoginFormView form;
    private EditText password;
    private EditText username;
}
