/*
 * Binds a menu bar's ActionItems into cells that each carry an icon and a label. Kinds 100, 101,
 * 102 and 105 get fixed icons, labels from string resources, and their own button listeners. Any
 * other kind picks a built-in icon from its code, category and label keywords, then falls back to
 * downloading its iconUrl, and runs through ActionItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.BaseMenuBar;

import java.util.ArrayList;

// 菜单栏适配器
public final class MenuBarAdapter extends BaseAdapter
{
    /**
     * Source of the resources for the fixed labels and of the image loader for downloaded icons.
     * The button listeners also reach it through this adapter.
     */
    final BaseMenuBar menuBar;

    BaseActivity activity;
    private ArrayList items;
    String title;

    private LayoutInflater inflater;

    public MenuBarAdapter(BaseMenuBar menuBar, BaseActivity activity, ArrayList data, String title)
    {
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = data;
        this.title = title;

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

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;

        ActionItem actionItem = (ActionItem)this.items.get(position);

        // A null entry returns convertView unchanged and binds nothing.
        if(actionItem == null)
            return view;

        MenuHolder holder;

        // Reuses the recycled view only if its tag is a MenuHolder. Otherwise a new cell is
        // inflated and tagged.
        if(view == null || view.getTag() == null || !(view.getTag() instanceof MenuHolder)) // 初始化holder
        {
            holder = new MenuHolder(this);

            view = this.inflater.inflate(R.layout.cell_menu_bar_item, null);

            holder.icon  = (ImageView)view.findViewById(R.id.menu_bar_item_icon);
            holder.label = (TextView)view.findViewById(R.id.menu_bar_item_label);

            view.setTag(holder);
        }
        else // 获取holder
            holder = (MenuHolder)view.getTag();

        // Each case sets the icon, the label and a click listener, so a recycled cell keeps
        // nothing from its previous item.
        switch(actionItem.kind)
        {
            case 100: // 首页按钮
                holder.icon.setBackgroundResource(R.drawable.tabs_home);

                holder.label.setText(this.menuBar.getResources().getString(R.string.menu_home));

                view.setOnClickListener(new HomeButtonListener(this));

                break;
            case 101: // 返回按钮
                holder.icon.setBackgroundResource(R.drawable.tabs_back);

                holder.label.setText(this.menuBar.getResources().getString(R.string.menu_back));

                view.setOnClickListener(new BackButtonListener(this));

                break;
            case 102: // 更多按钮
                holder.icon.setBackgroundResource(R.drawable.tabs_more);

                holder.label.setText(this.menuBar.getResources().getString(R.string.menu_more));

                view.setOnClickListener(new MenuButtonListener(this));

                break;
            case 105: // 刷新按钮
                holder.icon.setBackgroundResource(R.drawable.tabs_reload);

                holder.label.setText(this.menuBar.getResources().getString(R.string.menu_reload));

                view.setOnClickListener(new ReloadButtonListener(this));

                break;
            default:
            {
                // Zero means no built-in icon was chosen, which leads to the iconUrl fallback
                // below.
                int iconId = 0;

                // An exception here, for example from a null label, leaves iconId at 0 and falls
                // back to the iconUrl path.
                try
                {
                    // 根据动作类型和标签选择内置图标
                    Context context = this.activity;
                    int category = actionItem.category;
                    int code = actionItem.code;
                    String label = actionItem.label;

                    // Rules are tried in order and the first match wins. For example, code 800
                    // gets its icon whatever the label says. Code 500 with a label holding both
                    // keyword 2 and keyword 9 gets the keyword-2 icon.
                    if(code == 401)
                        iconId = R.drawable.menu_icon_code401;
                    else if(category == 5 && code == 1 && label.indexOf(context.getString(R.string.menu_kw_1)) != -1)
                        iconId = R.drawable.menu_icon_kw1;
                    else if(code == 500 && label.indexOf(context.getString(R.string.menu_kw_2)) != -1)
                        iconId = R.drawable.menu_icon_kw2;
                    else if(code == 500 && label.indexOf(context.getString(R.string.menu_kw_3)) != -1)
                        iconId = R.drawable.menu_icon_kw3;
                    else if(code == 800)
                        iconId = R.drawable.menu_icon_code800;
                    else if(code == 500 && label.indexOf(context.getString(R.string.menu_kw_4)) != -1)
                        iconId = R.drawable.menu_icon_kw4;
                    else if(code == 500 && label.indexOf(context.getString(R.string.menu_kw_5)) != -1)
                        iconId = R.drawable.menu_icon_kw5;
                    else if(code == 500 && label.indexOf(context.getString(R.string.menu_kw_6)) != -1)
                        iconId = R.drawable.menu_icon_kw6;
                    else if(label.indexOf(context.getString(R.string.menu_kw_7)) == -1
                            && label.indexOf(context.getString(R.string.menu_kw_8)) == -1)
                    {
                        // Reached only when the label holds neither keyword 7 nor keyword 8; a
                        // label holding either gets the shared keyword 7/8 icon. Keywords 9 to 11
                        // are checked next, then plain code 500. Anything else gets no built-in
                        // icon.
                        if(label.indexOf(context.getString(R.string.menu_kw_9)) != -1)
                            iconId = R.drawable.menu_icon_kw9;
                        else if(label.indexOf(context.getString(R.string.menu_kw_10)) != -1)
                            iconId = R.drawable.menu_icon_kw10;
                        else if(label.indexOf(context.getString(R.string.menu_kw_11)) != -1)
                            iconId = R.drawable.menu_icon_kw11;
                        else if(code == 500)
                            iconId = R.drawable.menu_icon_code500;
                        else
                            iconId = 0;
                    }
                    else
                        iconId = R.drawable.menu_icon_kw7_8;
                }
                catch(Exception e)
                {
                }

                // A built-in icon wins over iconUrl. With neither, the cell shows no icon.
                if(iconId != 0) // 图标
                    holder.icon.setBackgroundResource(iconId);
                else if(!actionItem.iconUrl.equals("")) // 图标
                {
                    // The size token is rewritten inside the item itself, so later binds see 64x64
                    // already and the replacement does nothing more.
                    actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
                    // No placeholder image is passed, so the icon stays as it is until the
                    // download finishes.
                    BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, actionItem.iconUrl, holder.icon, null, 0, 0, null, 0);
                }
                else
                {
                    // Clears both the background and the image, so a recycled cell shows no
                    // leftover icon.
                    holder.icon.setBackgroundResource(0);
                    holder.icon.setImageDrawable(null);
                }

                // An empty label empties the label text.
                if(!actionItem.label.equals("")) // 动作标签文本
                    holder.label.setText(actionItem.label);
                else
                    holder.label.setText("");

                // A listener is attached for every item that falls through to the default case,
                // including items without an icon.
                view.setOnClickListener(new ActionItemClickListener(this.activity, actionItem));
            }
        }

        return view;
    }
}
