/*
 * List adapter for the top navigation. Every position except the last shows an ActionItem's
 * density-matched icon and title and performs that item's action on click. The last position
 * always shows the built-in options icon and label and opens the options screen. A row view is
 * reused when its tag holds a ListItemHolder; otherwise a new top_nav_item row is inflated and
 * tagged with a fresh holder.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;

import java.util.ArrayList;

public final  class TopNavAdapter extends BaseAdapter {

    final main activity;

    Context context;
    private LayoutInflater inflater;
    private ArrayList items;

    public TopNavAdapter(main activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        View view;
        // The cast runs before the last-row check, so the last list entry must still be an
        // ActionItem even though its fields are not shown.
        ActionItem item = (ActionItem) this.items.get(position);
        // Reuse needs a ListItemHolder tag, so a recycled view with any other tag is replaced by a
        // fresh inflation.
        if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ListItemHolder)) {
            view = convertView;
            holder = (ListItemHolder) convertView.getTag();
        } else {
            holder = new ListItemHolder(this);
            view = this.inflater.inflate(R.layout.top_nav_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.list_item_icon);
            holder.title = (TextView) view.findViewById(R.id.list_item_title);
            view.setTag(holder);
        }
        DisplayMetrics dm;
        if (position != this.items.size() - 1) {
            dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            String iconUrl = item.iconUrl;
            // pick the icon size that fits the screen density
            if (dm.density == 0.75f) {
                iconUrl = item.iconUrl.replace("32x32","48x48");
            } else if (dm.density == 1.0f) {
                iconUrl = item.iconUrl.replace("32x32","64x64");
            } else if (dm.density == 1.5f) {
                iconUrl = item.iconUrl.replace("32x32","96x96");
            } else if (dm.density == 2.0f) {
                iconUrl = item.iconUrl.replace("32x32","128x128");
            } else {
                iconUrl = item.iconUrl.replace("32x32","64x64");
            }
            // The icon loads through the main activity's shared image loader into the holder's
            // icon view.
            activity.imageLoader.loadImage(context, iconUrl, holder.icon, null, 0, 0, null, 0);
            holder.title.setText(item.title);
            // A new listener is set on every bind, so a reused view always acts for its current
            // item.
            view.setOnClickListener(new ActionItemClickListener(activity, item));
        } else {
            holder.icon.setImageResource(R.drawable.options_icon);
            holder.title.setText(activity.getResources().getString(R.string.options));
            view.setOnClickListener(new OptionClickListener(this));
        }
        return view;
    }
}
