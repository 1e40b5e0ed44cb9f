package cn.ralrotra.client2103969.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.ralrotra.client2103969.R;

import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.BackKeyDismissListener;

/**
 * The server's answer to an action, shown as a dialog whose button is the answer's action: its
 * UIControl says whether confirming finishes with a result (1, 2, 6), returns home (7, 8) or, when
 * 0, runs the action.
 */
public class AlertDialogActivity extends Activity {
	private ActionItem action;
	private int actionType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ActionItem must be present, because its description and title are read right away.
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing UIControl is 0, so confirming runs the action instead of finishing.
		actionType = getIntent().getIntExtra("UIControl", 0);
		new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(action.description)
				.setPositiveButton(action.title, new AlertDialogClickListener(this))
				.setOnKeyListener(new BackKeyDismissListener(this)).show();
	}

	public static boolean isFinishOnConfirm(AlertDialogActivity activity) {
		// Any non-zero UIControl finishes on confirm, not only the values 1, 2, 6, 7 and 8.
		return activity.actionType != 0;
	}

	public static int getActionType(AlertDialogActivity activity) {
		return activity.actionType;
	}

	public static ActionItem getAction(AlertDialogActivity activity) {
		return activity.action;
	}
}
