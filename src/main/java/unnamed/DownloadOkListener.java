package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Hands a download that the user agreed to on to the app that opens its address. */
final class DownloadOkListener implements DialogInterface.OnClickListener {
	private final MainDownloadListener owner;
	private final String url;

	DownloadOkListener(MainDownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// ACTION_VIEW lets the system pick an app for the address; when none can open it,
		// startActivity throws.
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
