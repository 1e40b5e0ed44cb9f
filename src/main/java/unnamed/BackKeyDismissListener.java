/*
 * Closes the dialog and its AlertDialogActivity when the back key is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2103969.component.AlertDialogActivity;

/**
 * 按返回按键时解除对话框并关闭Activity组件
 */
public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	public BackKeyDismissListener(AlertDialogActivity instance) {
		activity = instance;
	}

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			activity.finish();
		}
		// Returns true for every key, so the dialog consumes all key events, not only back.
		return true;
	}
}
