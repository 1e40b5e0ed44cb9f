/*
 * Binds the CListFullView's image items into rows built from cell_full_list_item. A FooterListItem
 * row becomes a tap-to-load-more prompt handled by FullListLoadMoreListener. An ordinary row gets
 * FullItemClickListener to open its link, an optional icon, an HTML title and an action button.
 * The adapter, its list view and its activity are what the click listeners read back to reach
 * shared list state and to start loads.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListFullView;

import java.util.ArrayList;

// 列表数据适配器
public final class FullListAdapter extends BaseAdapter
{
    /**
     * Shared with the click listeners, which use it to reach the view's page, request, reload flag
     * and load task.
     */
    final CListFullView listView;

    /**
     * Rows are bound from this list, and every entry is cast to GalleryImageItem when bound.
     */
    ArrayList items;
    /**
     * Supplies the image loader and default image, and is the context in which item actions run.
     */
    BaseActivity activity;

    private LayoutInflater inflater;
    private int layoutId;

    FullListAdapter(CListFullView listView, BaseActivity activity)
    {
        this.listView = listView;

        // Taken from the view once at construction. ActionClickListener installs a new adapter
        // after removing a row, rather than notifying this one.
        this.items = CListFullView.getImageItems(listView);
        this.layoutId = R.layout.cell_full_list_item;
        this.activity = activity;

        // Cached so getView can inflate rows without looking up the service on every bind.
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * Reuses convertView when Android passes one. Because a recycled row may have been a footer or
     * an ordinary row, each branch sets the visibility of the views it depends on.
     */
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        int layoutId = this.layoutId;

        // 创建列表项
        if(view == null) // 没有可复用的视图
        {
            LayoutInflater inflater = this.inflater;

            view = inflater.inflate(layoutId, parent, false);
        }

        // Any entry that is not a GalleryImageItem or subclass throws ClassCastException here. A
        // null entry skips binding and returns the bare view.
        GalleryImageItem item = (GalleryImageItem)this.items.get(position);

        if(item != null) // 如果Item不为空
        {
            // 奇偶行背景色
            if(position % 2 == 1) // 如果是奇数项
                view.setBackgroundColor(view.getResources().getColor(R.color.item_list_odd));
            else
                view.setBackgroundColor(view.getResources().getColor(R.color.item_list_even));

            // 触摸效果
            view.setOnTouchListener(new FullTouchListener(this, position));

            // The footer is a FooterListItem kept in the same list, so it must be tested before
            // the ordinary-row path.
            if(item instanceof FooterListItem) // 如果是底部指示栏
            {
                // While a load is running, the footer's views are left as they are and no click
                // listener is set on this bind.
                if(!CListFullView.isLoading(this.listView)) // 不在加载时显示点击加载提示
                {
                    TextView tapText = (TextView)view.findViewById(R.id.list_title);
                    tapText.setVisibility(View.VISIBLE);
                    tapText.setText(Html.fromHtml(item.title));

                    view.findViewById(R.id.list_refresh_text2).setVisibility(View.GONE);

                    view.findViewById(R.id.item_extra).setVisibility(View.GONE);

                    view.setOnClickListener(new FullListLoadMoreListener(this));
                }
            }
            else
            {
                // 普通列表项
                view.setClickable(true);
                // A new listener is bound to this item on every bind, so a recycled view never
                // keeps a stale item.
                view.setOnClickListener(new FullItemClickListener(this, item));

                // Hides the progress indicator that FullListLoadMoreListener shows on the footer,
                // in case this view was a footer before.
                view.findViewById(R.id.list_refresh_progress).setVisibility(View.GONE);

                // 如果有图片, 显示图片
                if(!item.imageUrl.equals(""))
                {
                    ImageView image = (ImageView)view.findViewById(R.id.item_icon);

                    activity.imageLoader.loadImage(activity, item.imageUrl, image, activity.defaultImage, 0, 0, null, 0);
                }

                // 显示标题
                TextView titleText = (TextView)view.findViewById(R.id.list_title);
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(Html.fromHtml(item.title));

                view.findViewById(R.id.list_refresh_text2).setVisibility(View.GONE);

                // 动作按钮
                Button actionButton = (Button)view.findViewById(R.id.list_action);

                // The number of actions picks the button. With two or more it reads >> and opens
                // FullMoreClickListener. With exactly one it shows that action's label and runs it
                // through ActionClickListener. With none it is hidden.
                if(item.actions.size() > 1) // 如果多于一个动作
                {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(">>");

                    actionButton.setOnClickListener(new FullMoreClickListener(this, item));
                }
                else if(item.actions.size() == 1) // 如果仅有一个动作
                {
                    ActionItem action = item.actions.get(0);

                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(action.label);

                    actionButton.setOnClickListener(new ActionClickListener(this, item));
                }
                else
                    actionButton.setVisibility(View.GONE);
            }
        }

        return view;
    }
}
