/*
 * Grid adapter for image thumbnails, where each cell is a MyGridImageView sized itemSize by
 * itemSize. The picture is requested through the activity's image loader with a URL built for that
 * size. A click opens the image's category through ImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.component.MyGridImageView;
import cn.ralrotra.client2103969.view.CListGridView;

import java.util.ArrayList;

/**
 * Square thumbnail cells for GalleryImageItem entries. The list comes from the view's images at
 * construction and is replaced through the items field on later pages.
 */
public final class ImageGridAdapter extends BaseAdapter {
	ArrayList items;
	final CListGridView gridView;
	private BaseActivity activity;

	ImageGridAdapter(CListGridView view, BaseActivity baseActivity) {
		gridView = view;
		// Starts with the view's own image list; GridListRefresher assigns the grown list on later
		// pages.
		items = CListGridView.getImages(view);
		activity = baseActivity;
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
		View imageView;
		if (convertView == null) {
			if ((GalleryImageItem) items.get(position) == null) {
				return null;
			}
			imageView = new MyGridImageView(activity,
					true);
			// Square layout params come from the view's item size, and the CENTER scale type shows
			// the image unscaled in the middle of the cell.
			imageView.setLayoutParams
					(new AbsListView.LayoutParams(CListGridView.getItemSize(gridView),
							CListGridView.getItemSize(gridView)));
			((MyGridImageView) imageView)
					.setAdjustViewBounds(false);
			((MyGridImageView) imageView)
					.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = ((MyGridImageView) convertView);
		}
		GalleryImageItem item = (GalleryImageItem)items
				.get(position);
				// The thumbnail URL asks for the same item size in both dimensions, matching the
				// cell.
				activity.imageLoader.loadImage(activity,
				AppUtils.getImageUrl(activity, item.thumbUrl,
						CListGridView.getItemSize(gridView), CListGridView.getItemSize(gridView)),
						(MyGridImageView)imageView,
						activity.defaultImage, 0, 0, null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new ImageClickListener(this, item));
		return imageView;
	}
}
