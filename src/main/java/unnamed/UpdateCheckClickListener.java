package unnamed;

import android.view.View;

/** The update check option: asks the server in the background. */
final class UpdateCheckClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateCheckClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Each tap starts a new thread, so repeated taps run checks in parallel.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
