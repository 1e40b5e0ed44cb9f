package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import cn.ralrotra.client2103969.R;

/**
 * Loads pictures from the server into views off the UI thread, keeping the last ones in memory.
 * A view shows its default picture until its own arrives; a view that was meanwhile given another
 * URL keeps that one.
 */
public final class ImageLoader {
	/**
	 * With the default sizeOf, LruCache counts entries, so at most 48 bitmaps are held.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(48);

	/** Shows url in view, scaled to width x height when both are given. */
	public void loadImage(Context context, String url, final ImageView view, Bitmap defaultImage, final int width, final int height,
			String format, int mode) {
		// The key includes the size, so one URL at 100x100 and at 200x200 is cached under separate
		// keys.
		final String key = url + "@" + width + "x" + height;
		// The tag is set first, so an older pending load for this view no longer matches.
		view.setTag(R.id.image_url, key);
		Bitmap cached = cache.get(key);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (defaultImage != null) {
			view.setImageBitmap(defaultImage);
		}
		// An empty URL only shows the default picture and starts no load.
		if (url == null || url.equals("")) {
			return;
		}
		// The background task holds the application context rather than the caller's context.
		final Context appContext = context.getApplicationContext();
		final String source = AppUtils.getImageUrl(context, url, width, height);
		new AsyncTask<Object, Object, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Object... params) {
				try {
					Bitmap bitmap = HttpHelper.loadBitmap(appContext, source);
					if (bitmap != null && width > 0 && height > 0) {
						// Scaling happens only when both sizes are positive. A 0 keeps the
						// downloaded size.
						bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
					}
					return bitmap;
				} catch (Exception e) {
					AppUtils.log("image " + source + ": " + e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null) {
					cache.put(key, bitmap);
					// Applied only if the view still waits for this key. The bitmap is cached
					// either way.
					if (key.equals(view.getTag(R.id.image_url))) {
						view.setImageBitmap(bitmap);
					}
				}
			}
		}.execute();
	}
}
