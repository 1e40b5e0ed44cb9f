/*
 * Sends one request in the background and passes the server's message, or the failure's message
 * with a null status, to ActionLauncher.postMessage.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/** Sends a request (an address and its parameters) to the server and shows the answer's message. */
final class RequestTask extends AsyncTask {
	private final Activity activity;

	RequestTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		String url = (String) params[0];
		try {
			// Example: url "a.aspx" with params[1] "x=1" gives the base address + "a.aspx?x=1",
			// then AppConfig.getUrlParams; a url starting with "http" skips the base, and a url
			// already holding '?' joins with '&'.
			String address = (url.startsWith("http") ? url : AppConfig.getBaseUrl(activity, "") + url) + (url.indexOf('?') < 0 ? "?" : "&")
					+ params[1] + AppConfig.getUrlParams(activity);
			PageResult status = new ActionResult(HttpHelper.request(activity, address, 0, false, true)).status;
			ActionLauncher.postMessage(activity, status.message, status);
		} catch (Exception e) {
			e.printStackTrace();
			ActionLauncher.postMessage(activity, e.getMessage(), null);
		}
		return null;
	}
}
