/*
 * Reads the registration fields when the form's button is tapped. If a username and password are
 * present, it runs RegRequestTask on a new thread so the network call stays off the UI thread.
 */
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

    RegSubmitListener(RegFormView form, RegActivity activity, EditText nameEdit, EditText passwordEdit, EditText phoneEdit, EditText emailEdit)
    {
        this.form = form;
        this.nameField = nameEdit;
        this.passwordField = passwordEdit;
        this.phoneField = phoneEdit;
        this.emailField = emailEdit;
    }

    @Override
    public final void onClick(View view)
    {
        // All values are trimmed first, so input made only of spaces counts as empty.
        String userName = nameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String phone = phoneField.getText().toString().trim();
        String email = emailField.getText().toString().trim();

        // With an empty username or password the tap does nothing and shows no message. Phone and
        // email may be empty.
        if (userName != null && !userName.equals("") && password != null && !password.equals("")) {
            // 开始注册动作
            new Thread(new RegRequestTask(this, userName, password, phone, email)).start();
        }
    }
}
