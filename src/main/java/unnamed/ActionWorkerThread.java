/*
 * Runs an action of type 4 off the main thread. AppUtils.runAction fetches the server's answer,
 * which is posted to the main handler as an AlertDialogRunnable. A failure posts its message
 * through ActionLauncher.postMessage instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/** Runs an action of type 4 on the server, then shows its answer. */
final class ActionWorkerThread extends Thread {
	final Activity activity;
	final ActionItem item;
	private final String extraParam;
	private final ProgressDialog progressDialog;

	ActionWorkerThread(ActionOption[] options, Activity activity, ActionItem item, String extraParam, ActionGroupArgs innerItem,
			ProgressDialog progressDialog) {
		this.activity = activity;
		this.item = item;
		this.extraParam = extraParam;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void run() {
		try {
			ActionResult result = AppUtils.runAction(activity, item, extraParam);
			ActionLauncher.mainHandler.post(new AlertDialogRunnable(this, result));
		} catch (Exception e) {
			e.printStackTrace();
			ActionLauncher.postMessage(activity, e.getMessage(), null);
		} finally {
			// This is in finally, so the progress dialog closes whether the request succeeded or
			// threw.
			progressDialog.dismiss();
		}
	}
}
