package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.LoginActivity;
import cn.ralrotra.client2103969.R;

public final class LoginFormView extends RelativeLayout {

    public LoginFormView(LoginActivity activity2, Context context) {
        super(context);
        activity = activity2;
        inflate(context, R.layout.view_login, this);
        EditText username = (EditText) findViewById(R.id.username);
        EditText password = (EditText) findViewById(R.id.password);
        TextView textview = (TextView) findViewById(R.id.login);
        textview.setOnClickListener(new LoginClickListener(this, activity2, username, password));
        activity2.setTitle(getResources().getString(R.string.updating), null);
    }

    final LoginActivity activity;
}
