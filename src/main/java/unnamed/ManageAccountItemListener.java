/*
 * Opens the account screen that matches a tapped row of the account management list, by setting
 * the target activity class on an intent and starting it from the owner view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2103969.ChangePasswordActivity;
import cn.ralrotra.client2103969.ChangeUsernameActivity;
import cn.ralrotra.client2103969.LoginActivity;
import cn.ralrotra.client2103969.ManageAccountActivity;
import cn.ralrotra.client2103969.UserInfoActivity;

// 账号管理列表点击处理类
final class ManageAccountItemListener implements AdapterView.OnItemClickListener
{

    private ManageAccountView owner;

    ManageAccountItemListener(ManageAccountView owner, ManageAccountActivity activity)
    {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        Intent intent = new Intent();
        // Positions follow the string order of the adapter built in ManageAccountView: 0 nickname,
        // 1 password, 2 login, 3 member info. Reordering either side must be mirrored in the
        // other.
        switch (position) {
        case 2: // 登录
            intent.setClass(owner.activity, LoginActivity.class);
            break;
        case 1: // 修改密码
            intent.setClass(owner.activity, ChangePasswordActivity.class);
            break;
        case 0: // 修改昵称
            intent.setClass(owner.activity, ChangeUsernameActivity.class);
            break;
        case 3: // 跳转到会员信息
            intent.setClass(owner.activity, UserInfoActivity.class);
            break;
        }
        intent.putExtra("isExtends", true);
        owner.activity.startActivity(intent);
    }
}
