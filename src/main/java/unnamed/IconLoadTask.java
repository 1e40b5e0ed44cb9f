/*
 * Background task that gets the banner icon, either from a file cache or by downloading it,
 * scaling it to 60% of the screen width and caching it as PNG. doInBackground takes the URL as its
 * first parameter and returns the bitmap, or null. onPostExecute runs on the UI thread: it shows a
 * non-null bitmap, attaches IconClickListener and marks the banner shown. The activity's latch is
 * counted down in every case, so anything waiting on it is released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.ImageView;

import cn.ralrotra.client2103969.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final  class IconLoadTask extends AsyncTask {

    final main activity;

    private ImageView imageView;
    private Context context;
    /**
     * IconClickListener shares these items and performs the first one on click.
     */
    ArrayList items;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadIcon((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setOnClickListener(new IconClickListener(this));
            main.setBannerShown(activity, true);
        }
        main.getLatch(activity).countDown();
    }

    public IconLoadTask(main activity, Context context, ImageView imageView, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }
    
    /**
     * Loads the icon from the file cache, or downloads, scales and caches it.
     *
     * @param args 0:url
     * @return Bitmap, or null on failure
     */
    private Bitmap loadIcon(String... args) {
        Bitmap bitmap = null;
        try {
                String url = args[0];
                // The cache name comes from a hash of the URL, so each distinct URL gets its own
                // file in app-private storage.
                String filename = "ZHUI_ICONCACHE_" + DisplayUtil.hashString(url) + ".png";
                if (activity.getFileStreamPath(filename).exists()) {
                    bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
                } else {
                    Bitmap output = HttpHelper.loadBitmap(context, url);
                    int height = output.getHeight();
                    int width = output.getWidth();
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    int screenwidth = display.getWidth();
                    // Worked numbers: on a 720 px wide screen the target width is 720*60/100 = 432
                    // px, so a 200x100 source becomes 432x216 and keeps its aspect ratio.
                    int threshold = screenwidth * 60 / 100;
                    bitmap = Bitmap.createScaledBitmap(output, threshold, threshold * height / width, true);
                    // The unscaled download is recycled once the scaled copy exists.
                    output.recycle();
                    FileOutputStream os = activity.openFileOutput(filename, Context.MODE_PRIVATE);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
                    os.close();
                }
        } catch (Exception e) {
            // Any failure, including a null download or a zero width in the division above, ends
            // with a null bitmap.
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
