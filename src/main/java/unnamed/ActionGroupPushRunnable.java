package unnamed;

/** Opens the category that a notification named, as a tap on it would. */
final class ActionGroupPushRunnable implements Runnable {
	private final StartUpRunnable startUp;
	private final ActionCategory category;

	ActionGroupPushRunnable(StartUpRunnable startUp, ActionCategory category) {
		this.startUp = startUp;
		this.category = category;
	}

	@Override
	public final void run() {
		// Runs the category's first item, so the category needs at least one action.
		ActionLauncher.performAction(startUp.activity, category.items.get(0), new ActionGroupArgs(true, category, null));
	}
}
