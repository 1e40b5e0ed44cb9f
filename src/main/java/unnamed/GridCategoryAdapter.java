/*
 * The grid view's counterpart of the gallery category adapter: it fills action-list rows with
 * category titles. Each title is colored by whether its position equals the grid's selected index.
 * It also gets a CategoryClickListener that selects and reloads that category. Row child views are
 * cached in a GridItemHolder stored as the row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGridView;

import java.util.ArrayList;

public final class GridCategoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final CListGridView gridView;
	private ArrayList items;
	
	public GridCategoryAdapter(CListGridView view, ArrayList categories) {
		this.gridView = view;
		this.items = categories;
		inflater = (LayoutInflater) CListGridView.getActivity(view)
				.getSystemService(
						android.content.Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ActionItem item = (ActionItem) items.get(position);
		// Null entries return the recycled view as given, possibly null.
		if (item == null) {
			return view;
		} else {
			GridItemHolder holder;
			// Only a tagged recycled row is reused; an untagged or absent one is inflated fresh
			// with a new holder.
			if (view != null && view.getTag() != null) {
				holder = (GridItemHolder) view.getTag();
			} else {
				holder = new GridItemHolder(this);
				view = inflater.inflate(R.layout.item_action_list, null);
				holder.titleView = (TextView) view.findViewById(R.id.ad_title);
				holder.imageView = (ImageView) view.findViewById(R.id.ad_icon);
				view.setTag(holder);
			}
			if (CListGridView.getSelectedIndex(gridView) == position) {
				holder.titleView.setTextColor(gridView.getResources().getColor(R.color.dot_selected));
			} else {
				holder.titleView.setTextColor(gridView.getResources().getColor(R.color.dot_normal));
			}
			// Type 10 sets one icon and type 11 another; other types set none here.
			if (item.type == 10) {
				holder.imageView.setImageResource(R.drawable.ic_vr);
			} else if (item.type == 11) {
				holder.imageView.setImageResource(R.drawable.ic_next_lv2);
			}
			holder.titleView.setText(item.title);
			holder.titleView.setOnClickListener(new CategoryClickListener(this, item));
			return view;
		}
	}
}
