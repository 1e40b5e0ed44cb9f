package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2103969.BaseActivity;

/**
 * Slides BaseActivity's content by a distance (params[0]) in steps of params[1] pixels, one step
 * per progress update; the activity counts as animating meanwhile.
 */
public final class ContentSlideTask extends AsyncTask {
	private BaseActivity activity;

	public ContentSlideTask(BaseActivity activity) {
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params) {
		Integer[] values = (Integer[])params;
		// Distance 100 in steps of 30 gives 3 whole steps plus one for the remainder of 10: four
		// updates.
		int chunks = values[0] / Math.abs(values[1]);
		if (values[0] % Math.abs(values[1]) != 0) {
			++chunks;
		}
		for (int i = 0; i < chunks; ++i) {
			// Each update carries the distance, the step and the 1-based step index.
			this.publishProgress(new Integer[] {values[0], values[1], i + 1});
		}
		return null;
	}

	protected final void onPostExecute(Object object) {
		BaseActivity.setAnimating(this.activity, false);
		super.onPostExecute(object);
	}

	protected final void onProgressUpdate(Object[] params) {
		Integer[] values = (Integer[])params;
		int done = values[2] * Math.abs(values[1]);
		int remaining = values[0] - done;
		// the last chunk only moves by what is left over, keeping the direction's sign
		int step = values[1] < 0 ? (remaining > 0 ? values[1] : - (Math.abs(values[1]) - Math.abs(remaining))) : (remaining > 0 ? values[1] : Math.abs(values[1]) - Math.abs(remaining));
		BaseActivity.moveBy(this.activity, step);
	}

	protected final void onPreExecute() {
		BaseActivity.setAnimating(this.activity, true);
		// onPreExecute runs on the UI thread, so this raises that thread's priority.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
