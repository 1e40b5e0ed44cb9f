package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** The user agreed to a download in the HTML mode: the link is copied and handed to the system. */
final class DownloadStartListener implements DialogInterface.OnClickListener {
	private final DownloadConfirmListener listener;
	private final String url;

	DownloadStartListener(DownloadConfirmListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ClipboardManager clipboard = (ClipboardManager) listener.activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copied first, so the link stays on the clipboard even when no app can open it.
		clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
		// ACTION_VIEW lets the system choose the app that handles the address.
		listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
