/*
 * Click handler that opens the local settings screen on top of the option list's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.LocalSettingsActivity;

final class LocalSettingsClickListener implements View.OnClickListener {


	private OptionListAdapter adapter;

	LocalSettingsClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The adapter's activity is the launch context, so back from settings returns to the
		// option list.
		Intent intent = new Intent(adapter.activity,
				LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}

}
