package unnamed;

import android.view.View;

/** A tap on a comment's author (name or avatar) runs the author's action. */
final class NameClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;

	NameClickListener(CommentListAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		// An author with no action ignores taps, but item.author itself must be non-null.
		if (this.item.author.action != null) {
			ActionLauncher.performAction(this.adapter.activity, this.item.author.action, null);
		}
	}
}
