/*
 * Builds the account management screen. It inflates the shared option list layout, stores its list
 * view on the activity, fills it with four labels and attaches ManageAccountItemListener, which
 * maps each tapped position back to a target screen.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.ManageAccountActivity;
import cn.ralrotra.client2103969.R;

/**
 * 账号管理界面
 */
public final class ManageAccountView extends RelativeLayout
{

    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context)
    {
        super(context);

        this.activity = activity;

        inflate(context, R.layout.option_list, this);

        // 初始化列表视图
        activity.listView = (ListView) findViewById(R.id.list);
        activity.listView.setDividerHeight(1);

        // The array order fixes the row positions that ManageAccountItemListener switches on, so
        // adding or moving a label here changes which screen each row opens.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {
                activity.getString(R.string.change_username), activity.getString(R.string.password), activity.getString(R.string.account_login),
                activity.getString(R.string.user_info)
            });

        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new ManageAccountItemListener(this, activity));

        activity.setTitle(getResources().getString(R.string.manage_account), null);
    }
}
