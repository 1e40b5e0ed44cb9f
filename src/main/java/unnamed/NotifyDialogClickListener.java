/*
 * Handles the notice dialog button by passing the notice's last ID and check date to the app
 * preferences, then opening its URL with an ACTION_VIEW intent when one is present.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2103969.main;

final class NotifyDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	private NotifyDialog info;

	NotifyDialogClickListener(NotifyDialog data) {
		info = data;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		main.getPrefs().putString("NotifyLastID", info.lastId);
		main.getPrefs().putString("NotifyLastCheckDate", info.checkDate);
		// An empty URL only stores the two values, so the press still marks the notice as handled.
		if (!info.url.equals("")) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(info.url));
			info.parent.activity.startActivity(intent);
		}
	}
}
