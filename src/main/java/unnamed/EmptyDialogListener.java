/*
 * Dialog click listener whose constructor ignores its activity argument and whose click does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.BaseActivity;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
	public EmptyDialogListener(BaseActivity activity) {}

	public final void onClick(DialogInterface dialogInterface, int which) {}
}
