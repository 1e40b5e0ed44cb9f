package unnamed;

/** Work that a view hands to its activity, to be run when the activity resumes or shows a kept page again. */
public interface ResumeCallback {
	/**
	 * Called with no arguments; the view keeps any state the work needs.
	 */
	void onCallback();
}
