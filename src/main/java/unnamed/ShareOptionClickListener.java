/*
 * Opens ShareActivity with a "Title" extra, made by formatting the default share text with the
 * app's name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.ShareActivity;

/** The share option: shares the app itself. */
final class ShareOptionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	ShareOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, ShareActivity.class);
		// default_share_content is used as a format pattern, so its placeholder takes the app
		// name.
		intent.putExtra("Title", String.format(adapter.activity.getString(R.string.default_share_content), adapter.activity.getString(R.string.app_name)));
		adapter.activity.startActivity(intent);
	}
}
