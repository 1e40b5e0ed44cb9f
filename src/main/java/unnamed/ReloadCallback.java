package unnamed;

/** Work that a view hands to its activity, to be run when the activity reloads (BaseActivity.refresh). */
public interface ReloadCallback {
	/**
	 * Takes no arguments and returns nothing; implementations hold whatever state they need.
	 */
	void onCallback();
}
