/*
 * Click handler for the options row of the top navigation. It opens OptionListActivity from the
 * adapter's main activity, passing isExtends as true and the state's hideAccount flag as
 * HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.OptionListActivity;
import cn.ralrotra.client2103969.main;

final  class OptionClickListener implements View.OnClickListener {
    private TopNavAdapter adapter;

    OptionClickListener(TopNavAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount",main.getState(adapter.activity).hideAccount);
        adapter.activity.startActivity(intent);
    }
}
