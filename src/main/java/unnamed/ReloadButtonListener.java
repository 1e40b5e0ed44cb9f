package unnamed;

import android.view.View;

/** The menu bar's reload: loads this screen's page again. */
final class ReloadButtonListener implements View.OnClickListener {
	private final MenuBarAdapter adapter;

	ReloadButtonListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The reload is the activity's own refresh; this listener only forwards the tap.
		adapter.activity.refresh();
	}
}
