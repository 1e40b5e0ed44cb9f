/*
 * Opens the user's mail app with a subject that names the app, so feedback reaches whoever the
 * user addresses.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2103969.R;

/** The feedback option: starts a mail about the app. */
final class FeedbackOptionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	FeedbackOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// A bare mailto: with ACTION_SENDTO limits the choice to mail apps and leaves the
		// recipient for the user to fill in.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		// The subject joins the feedback and app name strings with " - " between them.
		intent.putExtra(Intent.EXTRA_SUBJECT, adapter.activity.getString(R.string.feedback) + " - " + adapter.activity.getString(R.string.app_name));
		adapter.activity.startActivity(intent);
	}
}
