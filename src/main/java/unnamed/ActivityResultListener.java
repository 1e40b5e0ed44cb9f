package unnamed;

import android.content.Intent;

/** A view's part of its activity's onActivityResult: the activity hands every result to it. */
public interface ActivityResultListener {
	/**
	 * Gets the same arguments the activity received, whatever the request code.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent intent);
}
