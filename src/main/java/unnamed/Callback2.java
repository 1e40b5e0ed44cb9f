package unnamed;

/** Work that a view hands to its activity, to be run when the activity calls it back. */
public interface Callback2 {
	void onCallback();
}
