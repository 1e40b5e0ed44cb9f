/*
 * Inflates the shared option list layout and stores its list view on the activity with one-pixel
 * dividers. Only after the list view is assigned does it have the activity load its options.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.OptionListActivity;
import cn.ralrotra.client2103969.R;

public final class OptionListView extends RelativeLayout
{
    public OptionListView(OptionListActivity activity, Context context)
    {
        super(context);

        inflate(context, R.layout.option_list, this);

        // 初始化列表视图
        activity.listView = (ListView) findViewById(R.id.list);
        activity.listView.setDividerHeight(1);

        // 读取选项列表
        activity.loadOptions(activity);
    }
}
