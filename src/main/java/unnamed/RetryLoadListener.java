package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2103969.main;

final class RetryLoadListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable parent;

	RetryLoadListener(LoadErrorRunnable loadErrorRunnable) {
		parent = loadErrorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Retry sets the loading flag and then runs the start-up load on a new thread, the same start
		// sequence as the location listener.
		AppUtils.log("loadContent Start 5");
		main.setLoading(parent.startUp.activity, true);
		new Thread(main.getLoadRunnable(parent.startUp.activity)).start();
	}
}
