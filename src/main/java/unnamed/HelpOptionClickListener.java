/*
 * Opens the help page under the server's base address in whatever app handles a view intent,
 * outside this app.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The help option: opens the server's help page. */
final class HelpOptionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	HelpOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The base address is looked up for an empty argument, and the fixed help path is appended
		// to it.
		String url = AppConfig.getBaseUrl(adapter.activity, "") + "/web/help.html";
		adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
