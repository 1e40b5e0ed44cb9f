package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2103969.R;

/** A page of the HTML mode failed to load: the error label and the WebView's description, as a long toast. */
final class ShowErrorRunnable implements Runnable {
	private final HtmlWebViewClient client;
	private final String message;

	ShowErrorRunnable(HtmlWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	public final void run() {
		// Run this on a thread with a Looper, such as the UI thread, because it builds a toast.
		Toast.makeText(client.activity, client.activity.getString(R.string.message_error) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
