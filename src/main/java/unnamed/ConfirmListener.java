package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.AlarmAlert;
import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.main;

/**
 * The reminder's view button: closes the app's screens (the reminder among them) and starts the app
 * afresh with the content's extras, which start-up reads to open the content (StartUpRunnable).
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
	private final AlarmAlert activity;
	private final NewContentInfo info;

	public ConfirmListener(AlarmAlert activity, NewContentInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, main.class);
		// These extra names must match what start-up reads; renaming one here stops the content
		// from opening.
		intent.putExtra("SCID", info.scid);
		intent.putExtra("SoftID", info.softId);
		intent.putExtra("NewLastID", info.newLastId);
		intent.putExtra("NewContent", info.newContent);
		intent.putExtra("ZhuiType", info.zhuiType);
		intent.putExtra("ZhuiID", info.zhuiId);
		// The reminder that starts the intent is closed by finishAll, so the intent opens a new
		// task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Screens are closed before the start, so the new main screen is not among them.
		MyApplication.instance.finishAll();
		activity.startActivity(intent);
	}
}
