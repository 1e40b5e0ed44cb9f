/*
 * Shows an action result to the user through the activity of the worker thread that made it. If
 * the status has no UI actions, it shows a plain dialog with the message and a close button.
 * Otherwise it starts AlertDialogActivity for a result and hands over only the first action.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.AlertDialogActivity;

final class AlertDialogRunnable implements Runnable {
	
	final ActionResult result;
	final ActionWorkerThread owner;
	
	AlertDialogRunnable(ActionWorkerThread owner, ActionResult result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		if (result.status.actions == null || result.status.actions.size() <= 0) {
			// without UI actions, use default message box.
			new AlertDialog.Builder(owner.activity)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.dialog_title)
				.setMessage(result.status.message)
				.setNegativeButton(R.string.button_close, new AlertDialogResultListener(this))
				.show();
		} else {
			// using UI actions display alert dialog.
			Intent intent = new Intent(owner.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.status.message);
			intent.putExtra("Status", result.status.status);
			intent.putExtra("UIControl", result.status.actions.get(0).uiControl);
			intent.putExtra("ActionItem",
					result.status.actions.get(0));
			// The reply reaches owner.activity's onActivityResult under request code 60234, so
			// that handler must check the same number.
			owner.activity.startActivityForResult(intent, 60234);
		}
	}
}
