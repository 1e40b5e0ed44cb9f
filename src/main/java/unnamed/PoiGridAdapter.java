/*
 * Grid adapter for GalleryItem entries, where each cell is a square MyGridImageView of the grid's
 * item size. Each cell loads the item's image URL through the activity's image loader. A click
 * opens the item through PoiItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.component.MyGridImageView;
import cn.ralrotra.client2103969.view.CListGridView;

import java.util.ArrayList;

public final class PoiGridAdapter extends BaseAdapter {
	BaseActivity activity;
	ArrayList items;
	private CListGridView gridView;

	PoiGridAdapter(CListGridView view, BaseActivity baseActivity) {
		this.gridView = view;
		// Starts with the view's own items list; GridListRefresher later assigns the grown list
		// directly to items.
		items = CListGridView.getItems(view);
		this.activity = baseActivity;
	}

	/** Shows items in place of the current list. */
	void setItems(ArrayList items) {
		// Replaces the list by reference, and notifyDataSetChanged then makes the grid query the
		// count and views again.
		this.items = items;
		notifyDataSetChanged();
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		GalleryItem item = (GalleryItem) items.get(position);
		View imageView;
		if (convertView == null) {
			// A null entry with no recycled view yields an empty cell.
			if (item == null) {
				// This empty cell gets no layout params, unlike the filled cells.
				return new MyGridImageView(this.activity, true);
			}
			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams
					(new AbsListView.LayoutParams(CListGridView.getItemSize(gridView),
							CListGridView.getItemSize(gridView)));
			((MyGridImageView) imageView).setAdjustViewBounds(false);
		}else {
			imageView = (MyGridImageView) convertView;
		}
		// A null entry empties a recycled cell.
		if (item == null) {
			((MyGridImageView) imageView).setImageDrawable(null);
			imageView.setOnClickListener(null);
			return imageView;
		}
		// The image URL requests the item size for both width and height, matching the square
		// cell.
		activity.imageLoader.loadImage(activity,
				AppUtils.getImageUrl(activity, item.imageUrl, CListGridView.getItemSize(gridView),
						CListGridView.getItemSize(gridView)), (MyGridImageView)imageView,
						activity.defaultImage, 0, 0, null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new PoiItemClickListener(this, item));
		return imageView;
	}
}
