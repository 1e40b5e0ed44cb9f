/*
 * Posted to the view's handler when ModulePageLoadTask throws. It shows an error dialog with the
 * exception message. Retry reloads through RetryOnClickListener, and Cancel finishes the activity
 * through FinishOnClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable {
    final ModulePageLoadTask loadTask;
    private Exception error;

    ModulePageErrorRunnable(ModulePageLoadTask loadTask, Exception error) {
        this.loadTask = loadTask;
        this.error = error;
    }

    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(loadTask.view)).setIcon(R.drawable.error).setTitle(R.string.error_dialog).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryOnClickListener(this)).setNegativeButton(R.string.cancel, new FinishOnClickListener(this)).show();
    }
}
