/*
 * Ends the whole app when the dialog button is pressed. It sets RESULT_OK on main, calls
 * MyApplication's finishAll, then exits the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.main;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
	private main mainActivity;

	public ExitDialogListener(main instance) {
		mainActivity = instance;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		mainActivity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		// Exit code 0 ends the process right away, after the activities have been told to finish.
		System.exit(0);
	}
}
