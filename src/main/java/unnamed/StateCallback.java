package unnamed;

import android.os.Bundle;

/** Work that a view hands to its activity, to be run when the activity saves its state. */
public interface StateCallback {
	/**
	 * Writes into the bundle that the activity is saving, during that save.
	 */
	void saveState(Bundle bundle);
}
