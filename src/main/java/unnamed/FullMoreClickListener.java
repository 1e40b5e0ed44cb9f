package unnamed;

import android.view.View;

/** The ">>" button of an image row with several actions: offers them in the action chooser. */
final class FullMoreClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private ImageItem2 item;

	FullMoreClickListener(FullListAdapter adapter, ImageItem2 item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		ActionLauncher.showActionChooser(adapter.activity, item.actions, null);
	}
}
