/*
 * Negative-button handler for the module page error dialog: it finishes the activity that hosts
 * the view of the load task behind that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.ModulePageView;

final class FinishOnClickListener implements android.content.DialogInterface.OnClickListener {
    private ModulePageErrorRunnable errorRunnable;

    FinishOnClickListener(ModulePageErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getActivity(errorRunnable.loadTask.view).finish();
    }
}
