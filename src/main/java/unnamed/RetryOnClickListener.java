/*
 * Retry button of the module page error dialog. It reopens the progress dialog and starts the
 * view's load task on a new thread; the exception path cleared the loading flag before this dialog
 * appeared.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.ModulePageView;

final class RetryOnClickListener implements android.content.DialogInterface.OnClickListener {
    private ModulePageErrorRunnable errorRunnable;

    RetryOnClickListener(ModulePageErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(errorRunnable.loadTask.view).show();
        new Thread(ModulePageView.getLoadTask(errorRunnable.loadTask.view)).start();
    }
}
