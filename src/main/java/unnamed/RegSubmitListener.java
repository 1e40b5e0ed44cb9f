package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2103969.RegActivity;

final class RegSubmitListener implements View.OnClickListener
{
    private EditText nameField;
    private EditText passwordField;
    private EditText phoneField;
    private EditText emailField;
    final RegFormView form;

    RegSubmitListener(RegFormView form, RegActivity activity, EditText edit1, EditText edit2, EditText edit3, EditText edit4)
    {
        this.form = form;
        this.nameField = edit1;
        this.passwordField = edit2;
        this.phoneField = edit3;
        this.emailField = edit4;
    }

    @Override
    public final void onClick(View view)
    {
        String userName = nameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        String email = emailField.getText().toString().trim();

        if (userName != null && !userName.equals("") && password != null && !password.equals("")) {
            // 开始注册动作
            RegRequestTask regRequestTask = new RegRequestTask(this, userName, password, phone, email);
            new Thread(regRequestTask).start();
        }
    }
}
