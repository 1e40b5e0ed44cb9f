/*
 * List adapter over ActionItems for CListView that builds each row from the item_action_list
 * layout with a title and an icon. The title is coloured by whether its position is the view's
 * selected category. Row views are cached in a CategoryViewHolder kept as the tag. Tapping a title
 * makes that item the selected action and reloads the view through CategorySelectClickListener,
 * which reads the package-visible activity and view fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListView;

import java.util.ArrayList;

public final class ListCategoryAdapter extends BaseAdapter
{
  private ArrayList items;
  private LayoutInflater inflater;
  BaseActivity activity;
  final CListView view;

  public ListCategoryAdapter(CListView view, BaseActivity baseActivity, ArrayList list) {
	this.view = view;
    this.activity = baseActivity;
    this.items = list;
    this.inflater = ((LayoutInflater)baseActivity.getSystemService("layout_inflater"));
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

    // A null entry returns the recycled view unchanged, which is null if none was passed in.
    if (item == null) {
      return convertView;
    }

    CategoryViewHolder holder = null;

    // Only an absent or untagged view is inflated; any other tag is cast straight to
    // CategoryViewHolder.
    if ((convertView == null) || (convertView.getTag() == null))
    {
      holder = new CategoryViewHolder(this);

      convertView = this.inflater.inflate(R.layout.item_action_list, null);
      holder.titleView = ((TextView)convertView.findViewById(R.id.ad_title));
      holder.iconView = ((ImageView)convertView.findViewById(R.id.ad_icon));
      convertView.setTag(holder);
    } else {
      holder = (CategoryViewHolder)convertView.getTag();
    }

    if (CListView.getSelectedCategory(this.view) == position) {
      holder.titleView.setTextColor(this.view.getResources().getColor(R.color.dot_selected));
    }
    else
    {
      holder.titleView.setTextColor(this.view.getResources().getColor(R.color.dot_normal));
    }


    // Other icon types leave the icon untouched, so a reused row keeps its previous image.
    if (item.iconType == 10)
      holder.iconView.setImageResource(R.drawable.ic_vr);
    else if (item.iconType == 11) {
      holder.iconView.setImageResource(R.drawable.ic_next_lv2);
    }


    holder.titleView.setText(item.title);

    holder.titleView.setOnClickListener(new CategorySelectClickListener(this, item));

    return convertView;
  }
}
