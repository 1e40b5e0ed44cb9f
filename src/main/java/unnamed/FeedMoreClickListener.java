package unnamed;

import android.view.View;

/** The feed's "more" opens the person's whole feed: it runs the feed's more action. */
final class FeedMoreClickListener implements View.OnClickListener {
	private PersonDetailUpdateRunnable parent;
	private PersonFeed feed;

	FeedMoreClickListener(PersonDetailUpdateRunnable parent, PersonFeed feed) {
		this.parent = parent;
		this.feed = feed;
	}

	@Override
	public final void onClick(View v) {
		// The activity comes from the parent runnable; the null third argument matches the entry
		// click.
		ActionLauncher.performAction(parent.activity, feed.more, null);
	}
}
