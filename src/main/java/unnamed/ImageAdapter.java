/*
 * Supplies the album gallery with one ImageView per path, each as wide as the screen and as tall
 * as the gallery. The activity's shared ImageLoader fills each view, showing the activity's
 * default picture until the image arrives.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2103969.AlbumActivity;

/** The album's pictures, each loaded at the screen's width. */
public class ImageAdapter extends BaseAdapter {
	private final AlbumActivity activity;
	private final String[] paths;

	public ImageAdapter(AlbumActivity activity, String[] paths) {
		this.activity = activity;
		this.paths = paths;
	}

	public int getCount() {
		return paths.length;
	}

	public Object getItem(int position) {
		return paths[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Only an ImageView is reused; any other kind of convertView is replaced by a new view,
		// and the layout settings are set again on every call.
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
		view.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Width and height are both screenWidth, so the loader scales each picture to a square
		// that wide and caches it under that size. FIT_CENTER then fits the square into the cell.
		activity.imageLoader.loadImage(activity, paths[position], view, activity.defaultImage, activity.screenWidth, activity.screenWidth, null, 0);
		return view;
	}
}
