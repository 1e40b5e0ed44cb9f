package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.main;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    private main activity;

    public DialogCancelListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Result code 0 is Activity.RESULT_CANCELED; this button does nothing else.
        activity.setResult(0);
    }

}
