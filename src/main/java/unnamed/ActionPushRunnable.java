package unnamed;

/** Runs the action that a notification named, once start-up has the home list. */
final class ActionPushRunnable implements Runnable {
	private final StartUpRunnable startUp;
	private final ActionItem item;

	ActionPushRunnable(StartUpRunnable startUp, ActionItem item) {
		this.startUp = startUp;
		this.item = item;
	}

	@Override
	public final void run() {
		// Passes no group arguments, so the opened screen offers no other actions.
		ActionLauncher.performAction(startUp.activity, item, null);
	}
}
