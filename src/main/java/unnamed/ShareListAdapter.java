/*
 * Adapts a list of ShareItem objects to rows that show an icon and a title; row ids are simply the
 * positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.ShareActivity;

import java.util.List;

// 分享列表适配器
public final class ShareListAdapter extends BaseAdapter
{

    private Context context;
    private ShareActivity activity;
    private List items;
    private LayoutInflater inflater;

    public ShareListAdapter(ShareActivity activity, Context context, List items)
    {
        this.activity = activity;
        this.context = context;
        this.items = items;

        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ShareItemViewHolder holder;

        // A new row is inflated, and its views cached in a holder stored as the row's tag, only
        // when convertView is null. A reused row gets its holder back from the tag.
        if (convertView == null) {
            holder = new ShareItemViewHolder(activity);
            convertView = inflater.inflate(R.layout.share_list_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.shareItemIcon);
            holder.label = (TextView) convertView.findViewById(R.id.shareItemLabel);
            convertView.setTag(holder);
        }
        else {
            holder = (ShareItemViewHolder) convertView.getTag();
        }

        // Every row, new or reused, is refilled here, so a recycled row never keeps a previous
        // item's icon or title.
        holder.icon.setImageResource(((ShareItem) items.get(position)).iconId);
        holder.label.setText(((ShareItem) items.get(position)).title);

        return convertView;
    }
}
