package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.view.CListGalleryView;

import java.util.ArrayList;

/**
 * Gallery thumbnails for GalleryImageItem entries, sized by the view's thumb width and height. The list
 * comes from the view at construction and can be replaced through the items field.
 */
public final class GalleryImageAdapter extends BaseAdapter {
	final CListGalleryView galleryView;
	ArrayList items;
	private BaseActivity activity;

	GalleryImageAdapter(CListGalleryView galleryView, BaseActivity baseActivity) {
		this.galleryView = galleryView;
		items = CListGalleryView.getImageItems(galleryView);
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
		ImageView view;
		if (convertView == null) {
			// A null entry with no recycled view yields an empty cell.
			if ((GalleryImageItem) items.get(position) == null) {
				return new ImageView(activity);
			}
			view = new ImageView(activity);
			view.setLayoutParams
					(new Gallery.LayoutParams(CListGalleryView.getThumbWidth(galleryView),
							CListGalleryView.getThumbHeight(galleryView)));
			view.setAdjustViewBounds(false);
			// CENTER draws the thumbnail unscaled, cropping it if it is larger than the cell.
			view.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			view = (ImageView) convertView;
		}
		GalleryImageItem item = (GalleryImageItem)items
				.get(position);
		// A null entry empties a recycled cell.
		if (item == null) {
			view.setImageDrawable(null);
			view.setOnClickListener(null);
			return view;
		}
		// The image URL is requested at the cell's exact width and height.
		activity.imageLoader.loadImage(activity,
				AppUtils.getImageUrl(activity, item.thumbUrl,
						CListGalleryView.getThumbWidth(galleryView), CListGalleryView.getThumbHeight(galleryView)),
						view, activity.defaultImage, 0, 0, null, 0);
		view.setClickable(true);
		view.setOnClickListener(new GalleryImageClickListener(this, item));
		return view;
	}
}
