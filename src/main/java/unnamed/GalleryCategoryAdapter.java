/*
 * Binds category ActionItem entries to rows of the action-list layout for the gallery view. Each
 * row caches its title and icon views in a GalleryItemHolder kept as the row's tag. The title is
 * colored by whether its position equals the gallery's selected index. A
 * GalleryCategoryClickListener on the title selects and reloads that category.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryCategoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final CListGalleryView galleryView;
	private ArrayList items;
	
	/**
	 * The categories list is kept by reference, not copied, so the count always follows its
	 * current size.
	 */
	public GalleryCategoryAdapter(CListGalleryView galleryView, ArrayList categories) {
		this.galleryView = galleryView;
		this.items = categories;
		inflater = (LayoutInflater) CListGalleryView.getActivity(galleryView)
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
		// A null entry returns the recycled view unchanged, which is null when nothing was
		// recycled.
		if (item == null) {
			return view;
		} else {
			GalleryItemHolder holder;
			// A recycled row with a holder tag reuses its cached child views instead of inflating
			// again.
			if (view != null && view.getTag() != null) {
				holder = (GalleryItemHolder) view.getTag();
			} else {
				holder = new GalleryItemHolder(this);
				view = inflater.inflate(R.layout.item_action_list, null);
				holder.title = (TextView) view.findViewById(R.id.ad_title);
				holder.icon = (ImageView) view.findViewById(R.id.ad_icon);
				view.setTag(holder);
			}
			if (CListGalleryView.getSelectedIndex(galleryView) == position) {
				holder.title.setTextColor(galleryView.getResources().getColor(R.color.dot_selected));
			} else {
				holder.title.setTextColor(galleryView.getResources().getColor(R.color.dot_normal));
			}
			// Only types 10 and 11 set an icon; other types show none.
			if (item.type == 10) {
				holder.icon.setImageResource(R.drawable.ic_vr);
			} else if (item.type == 11) {
				holder.icon.setImageResource(R.drawable.ic_next_lv2);
			} else {
				holder.icon.setImageDrawable(null);
			}
			holder.title.setText(item.title);
			// A new listener on each bind ties the click to this position's item even when the row
			// is recycled.
			holder.title.setOnClickListener(new GalleryCategoryClickListener(this, item));
			return view;
		}
	}
}
