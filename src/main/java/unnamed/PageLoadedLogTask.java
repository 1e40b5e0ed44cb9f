package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/** Notes, after a web page finished loading, which page it was. */
public final class PageLoadedLogTask extends AsyncTask {
	private final String url;

	public PageLoadedLogTask(Context context, String url, int mode) {
		this.url = url;
	}

	public final void start(Object[] params) {
		// AsyncTask allows one execute per instance, started from the UI thread.
		execute(params);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The url is fixed at construction, so params are not read here.
		AppUtils.log("page loaded: " + url);
		return null;
	}
}
