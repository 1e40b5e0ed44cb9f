package unnamed;

/** Work that a view hands to its activity, to be run when the activity ends. */
public interface LifecycleCallback {
	void onCallback();
}
