package unnamed;

import android.view.View;

/** The ">>" button of an image row with several actions: offers them in the action chooser. */
final class FullMoreClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private GalleryImageItem item;

	FullMoreClickListener(FullListAdapter adapter, GalleryImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// The chooser receives the whole action list, hidden actions included, since no filtering
		// is done here.
		ActionLauncher.showActionChooser(adapter.activity, item.actions, null);
	}
}
