package unnamed;

import android.view.View;

/** A tap on a feed entry runs the entry's action, when it has one. */
final class FeedItemClickListener implements View.OnClickListener {
	private PersonFeedAdapter adapter;
	private FeedItem item;

	FeedItemClickListener(PersonFeedAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// An entry without an action ignores the tap instead of running a null action.
		if (item.action != null) {
			ActionLauncher.performAction(adapter.activity, item.action, null);
		}
	}
}
