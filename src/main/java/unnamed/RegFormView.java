/*
 * Builds the registration form. It inflates the layout, finds the username, password, phone and
 * email fields, and hands them with this view to RegSubmitListener, which reads them only when the
 * register button is tapped.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.RegActivity;

// 注册表单界面
public final class RegFormView extends RelativeLayout
{

    /**
     * Kept so that RegRequestTask can reach the activity through submitter.form for context,
     * preferences, results and UI-thread messages.
     */
    final RegActivity activity;

    public RegFormView(RegActivity activity, Context context)
    {
        super(context);

        this.activity = activity;

        inflate(context, R.layout.reg_form, this);

        EditText editUserName = (EditText) findViewById(R.id.editUserName);
        EditText editPassword = (EditText) findViewById(R.id.editPassword);
        EditText editPhone = (EditText) findViewById(R.id.editPhone);
        EditText editEmail = (EditText) findViewById(R.id.editEmail);
        TextView regButton = (TextView) findViewById(R.id.regButton);

        regButton.setOnClickListener(new RegSubmitListener(this, activity, editUserName, editPassword, editPhone, editEmail));

        activity.setTitle(getResources().getString(R.string.register_title), null);
    }
}
