package unnamed;

import android.view.View;

/** The menu bar's back: closes this screen. */
final class BackButtonListener implements View.OnClickListener {
	private final MenuBarAdapter adapter;

	BackButtonListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Only finishes the adapter's activity; no result is set for its caller.
		adapter.activity.finish();
	}
}
