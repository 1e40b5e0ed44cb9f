/*
 * Acts on a dialog button press after a request whose result is held by an AlertDialogRunnable.
 * Nothing happens unless that result's status reports success.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2103969.main;

final class AlertDialogResultListener implements DialogInterface.OnClickListener {
    private AlertDialogRunnable holder;

    AlertDialogResultListener(AlertDialogRunnable runnable) {
        holder = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (holder.result.status.success) {
            // The owning item's uiControl picks the follow-up. 1 finishes, and 6 sets result 2 and
            // then finishes. 7 and 8 bring main to the top, and 8 also adds RELOAD. Other values
            // do nothing.
            switch (holder.owner.item.uiControl) {
                case 1:
                    holder.owner.activity.finish();
                    break;

                case 6:
                    holder.owner.activity.setResult(2);
                    holder.owner.activity.finish();
                    break;

                case 7:
                    Intent intent = new Intent(holder.owner.activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    holder.owner.activity.startActivity(intent);
                    // In cases 7 and 8 the owning activity is not finished here.
                    break;

                case 8:
                    Intent intent1 = new Intent(holder.owner.activity, main.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.putExtra("RELOAD", true);
                    holder.owner.activity.startActivity(intent1);
                    break;
            }
        }
    }
}
