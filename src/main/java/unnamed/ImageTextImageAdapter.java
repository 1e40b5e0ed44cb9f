/*
 * Grid adapter for gallery image items that shows each one as a MyGridImageView sized from the
 * grid view's column width. A new cell is built only when no recycled view is passed in; otherwise
 * the recycled one is cast and bound again. Each cell loads an image sized to the column width
 * and, when tapped, reloads the grid for that item's category through ImageGridItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.component.MyGridImageView;
import cn.ralrotra.client2103969.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageTextImageAdapter extends BaseAdapter {
	/**
	 * Package-visible so ImageGridItemClickListener can reach the grid view.
	 */
	final CListGridImgTxtView view;
	/**
	 * ImageTextListRefresher points this at the view's current image list before notifying a
	 * change.
	 */
	ArrayList items;
	private BaseActivity activity;

	ImageTextImageAdapter(CListGridImgTxtView view, BaseActivity activity) {
		super();
		this.view = view;
		this.items = CListGridImgTxtView.getImageItems(this.view);
		this.activity = activity;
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
		MyGridImageView view = null;

		if (convertView == null) {
			GalleryImageItem item = (GalleryImageItem) this.items.get(position);
			if (item == null) {
				return null;
			}

			view = new MyGridImageView(this.activity, true);
			// Cells are as wide as a column and 30 pixels taller, so a 300-pixel column gives a
			// 300 x 330 cell.
			view.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView
					.getColumnWidth(this.view) + 30));
			view.setAdjustViewBounds(false);
			view.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			view = (MyGridImageView) convertView;
		}

		GalleryImageItem item = (GalleryImageItem) this.items.get(position);
		String imageUrl = AppUtils.getImageUrl(this.activity, item.imageUrl, CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView.getColumnWidth(this.view));
		this.activity.imageLoader.loadImage(this.activity, imageUrl, view, this.activity.defaultImage, 0, 0, null, 0);
		view.setClickable(true);
		view.setOnClickListener(new ImageGridItemClickListener(this, item));
		return view;
	}
}
