/*
 * Dialog button handler that starts ManageAccountActivity from the context held by the
 * AccountPrompt's activity, with the boolean extra isExtends set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener {

    private AccountPrompt prompt;

    ManageAccountDialogListener(AccountPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(prompt.activity.context,
                ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        prompt.activity.context.startActivity(intent);
	}
}
