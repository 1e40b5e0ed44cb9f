package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

/** Shows the home menu's downloaded icons (Bitmaps), which SimpleAdapter can't bind by itself. */
final class IconViewBinder implements SimpleAdapter.ViewBinder {
	@Override
	public final boolean setViewValue(View view, Object data, String text) {
		if (view instanceof ImageView && data instanceof Bitmap) {
			((ImageView) view).setImageBitmap((Bitmap) data);
			return true;
		}
		// Returning false lets SimpleAdapter bind every other value in its default way.
		return false;
	}
}
