package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/** Opens the content page of the record with the given id, as an action of type 2 would. */
final class DetailLoadTask extends AsyncTask {
	private final Activity activity;

	DetailLoadTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The id passes straight through, so the action runs in onPostExecute on the UI thread.
		return params[0];
	}

	@Override
	protected final void onPostExecute(Object id) {
		// Only type and sourceId are set; every other field keeps its default.
		ActionItem item = new ActionItem();
		item.type = 2;
		item.sourceId = String.valueOf(id);
		ActionLauncher.performAction(activity, item, null);
	}
}
