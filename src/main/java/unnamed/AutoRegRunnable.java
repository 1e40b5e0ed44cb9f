package unnamed;

/** With no login and a first page set, start-up registers this device by itself. */
final class AutoRegRunnable implements Runnable {
	private final StartUpRunnable startUp;

	AutoRegRunnable(StartUpRunnable startUp) {
		this.startUp = startUp;
	}

	@Override
	public final void run() {
		// An AsyncTask runs only once, so each run builds a new RegisterTask.
		new RegisterTask(startUp.activity).execute();
	}
}
