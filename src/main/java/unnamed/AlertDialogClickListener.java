/*
 * Handles a button press on the dialog that AlertDialogActivity shows. If isFinishOnConfirm is
 * true, the activity's action type decides what happens before the activity finishes. Otherwise
 * the activity's stored action, if it has one, is run through ActionLauncher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.component.AlertDialogActivity;
import cn.ralrotra.client2103969.main;

/**
 * 对话框按钮点击：按动作类型设置结果或回到主页，否则执行对话框关联的动作
 */
public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity activity;

	public AlertDialogClickListener(AlertDialogActivity instance) {
		activity = instance;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
		if (AlertDialogActivity.isFinishOnConfirm(activity)) {
			// Types 1, 2 and 6 set that same number as the result. 7 and 8 bring main to the top,
			// and 8 also passes a RELOAD extra. Any other type only finishes.
			switch (AlertDialogActivity.getActionType(activity)) {
				case 1:
					activity.setResult(1);
					break;

				case 2:
					activity.setResult(2);
					break;

				case 6:
					activity.setResult(6);
					break;

				case 7:
					Intent intent = new Intent(activity, main.class);
					// CLEAR_TOP with SINGLE_TOP reuses a running main and removes the activities
					// above it, this one included.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
					// Returns early, so finish() below is skipped for types 7 and 8.
					return;

				case 8:
					Intent intent1 = new Intent(activity, main.class);
					intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent1.putExtra("RELOAD", true);
					activity.startActivity(intent1);
					return;

				default:
					break;
			}
			activity.finish();
		} else if (AlertDialogActivity.getAction(activity) != null)
			ActionLauncher.performAction(activity, AlertDialogActivity.getAction(activity), null);
	}
}
