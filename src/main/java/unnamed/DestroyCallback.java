package unnamed;

/** Work that a view hands to its activity, to be run when the activity is destroyed (BaseActivity.addDestroyListener). */
public interface DestroyCallback {
	/**
	 * Takes no arguments; the implementation keeps whatever state it needs.
	 */
	void onCallback();
}
