/*
 * Dialog button handler that retries content loading after a startup error by marking the main
 * activity as loading and running its load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.main;

final class ContentLoadDialogListener implements DialogInterface.OnClickListener {
    
    private StartUpErrorDialog host;

    ContentLoadDialogListener(StartUpErrorDialog host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.log("loadContent Start 4");
        // The loading flag is set before the thread starts, so it is already true when the
        // runnable begins.
        main.setLoading(host.owner.activity, true);
        new Thread(main.getLoadRunnable(host.owner.activity)).start();
    }
}
