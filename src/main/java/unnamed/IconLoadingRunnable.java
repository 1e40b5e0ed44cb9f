package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2103969.R;

/** Tells, while start-up downloads a category's icon, whose icon it is. */
final class IconLoadingRunnable implements Runnable {
	private final StartUpRunnable startUp;
	private final String name;

	IconLoadingRunnable(StartUpRunnable startUp, String name) {
		this.startUp = startUp;
		this.name = name;
	}

	/**
	 * Changes a view, so it must run on the UI thread. The text is the loading label, a space,
	 * then the name.
	 */
	@Override
	public final void run() {
		((TextView) startUp.activity.findViewById(R.id.load_text)).setText(startUp.activity.getString(R.string.loading2003963) + " " + name);
	}
}
