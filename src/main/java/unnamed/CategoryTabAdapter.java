/*
 * Grid adapter over a list of ActionItems that turns each entry into an inflated row with a title
 * and an optional icon. The title is coloured by whether its position matches the grid view's
 * selected category. The inflater is taken once, in the constructor, from the owning view's
 * activity. Each row caches its child views in a TabViewHolder stored as the row's tag. Tapping a
 * title hands the item to a GridActionClickListener built with this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class CategoryTabAdapter extends BaseAdapter
{
  private ArrayList items;
  private LayoutInflater inflater;
  final CListGridImgTxtView view;

  public CategoryTabAdapter(CListGridImgTxtView view, ArrayList list) {
	this.view = view;
    this.items = list;
    this.inflater = ((LayoutInflater)CListGridImgTxtView.getActivity(this.view).getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position) {
    return this.items.get(position);
  }

  public final long getItemId(int position) {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    ActionItem item = (ActionItem)this.items.get(position);

    // A null entry returns whatever recycled view was passed in, which is null when there is none.
    if (item == null) {
      return convertView;
    }

    TabViewHolder holder = null;

    // A recycled view without a tag is inflated anew, because its holder cannot be read back.
    if ((convertView == null) || (convertView.getTag() == null))
    {
      holder = new TabViewHolder(this);

      convertView = this.inflater.inflate(R.layout.item_action_list, null);
      holder.titleView = ((TextView)convertView.findViewById(R.id.ad_title));
      holder.iconView = ((ImageView)convertView.findViewById(R.id.ad_icon));
      convertView.setTag(holder);
    } else {
      holder = (TabViewHolder)convertView.getTag();
    }

    if (CListGridImgTxtView.getSelectedCategory(this.view) == position) {
      holder.titleView.setTextColor(this.view.getResources().getColor(R.color.dot_selected));
    }
    else
    {
      holder.titleView.setTextColor(this.view.getResources().getColor(R.color.dot_normal));
    }

    // Icon types other than 10 and 11 set no image, so a reused row keeps the icon it last showed.
    if (item.iconType == 10)
      holder.iconView.setImageResource(R.drawable.ic_vr);
    else if (item.iconType == 11) {
      holder.iconView.setImageResource(R.drawable.ic_next_lv2);
    }

    holder.titleView.setText(item.title);

    holder.titleView.setOnClickListener(new GridActionClickListener(this, item));

    return convertView;
  }
}
