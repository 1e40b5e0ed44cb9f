/*
 * Closes the reminder by finishing its AlarmAlert activity; unlike the view button, it closes no
 * other screen and starts nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.AlarmAlert;

/** The reminder's cancel button: closes the reminder. */
public final class CancelListener implements DialogInterface.OnClickListener {
	private final AlarmAlert activity;

	public CancelListener(AlarmAlert activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
