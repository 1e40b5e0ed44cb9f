package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Sets a view's background from a picture: a drawable of this app when one has that name, else
 * the picture at that address on the server.
 */
public final class BackgroundLoadTask extends AsyncTask {
	private final Context context;
	private final View view;
	private final String image;

	public BackgroundLoadTask(Context context, View view, String image) {
		this.context = context;
		this.view = view;
		this.image = image;
	}

	public final void start(Object[] params) {
		execute(params);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// An app drawable of that name is used in place of a download. Both are resolved off the
		// main thread.
		int id = DisplayUtil.getDrawableId(context, image);
		try {
			if (id != 0) {
				return context.getResources().getDrawable(id);
			}
			// Requested at 0 by 0, so a {0} in the address becomes "0x0".
			return new BitmapDrawable(context.getResources(), HttpHelper.loadBitmap(context, AppUtils.getImageUrl(context, image, 0, 0)));
		} catch (Exception e) {
			AppUtils.log("background " + image + ": " + e);
			// Any failure is logged and gives null, which leaves the background unchanged.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null) {
			// onPostExecute runs on the main thread, where views may be changed.
			view.setBackgroundDrawable((Drawable) result);
		}
	}
}
