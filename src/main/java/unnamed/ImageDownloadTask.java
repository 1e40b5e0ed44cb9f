/*
 * Downloads url as a Bitmap off the UI thread and writes it as a PNG into the app's external
 * pictures folder. doInBackground returns the file, or null on any failure; onPostExecute turns
 * that into a toast on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client2103969.R;

/** Saves the shown image in the app's pictures folder, and says where (or that it failed). */
public final class ImageDownloadTask extends AsyncTask<Object, Object, File> {
	private final Context context;
	private final String url;

	public ImageDownloadTask(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	protected File doInBackground(Object... params) {
		try {
			Bitmap bitmap = HttpHelper.loadBitmap(context, url);
			if (bitmap == null) {
				return null;
			}
			// The file name is the last path segment with its last extension swapped for ".png".
			// For example, ".../a.b.jpg" gives "a.b.png", "cat" gives "cat.png", and a URL with no
			// segment gives "image.png". A file of the same name is overwritten.
			String name = Uri.parse(url).getLastPathSegment();
			if (name == null || name.equals("")) {
				name = "image.png";
			}
			File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name.replaceAll("\\.[^.]*$", "") + ".png");
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				// Closing in finally releases the stream even when compress throws; the catch
				// below then logs the error and returns null.
				out.close();
			}
			return file;
		} catch (Exception e) {
			AppUtils.log("save image " + url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		Toast.makeText(context, file == null ? context.getString(R.string.image_save_failed)
				: context.getString(R.string.image_saved) + file.getPath(), Toast.LENGTH_LONG).show();
	}
}
