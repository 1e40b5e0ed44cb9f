/*
 * Posted by the web client on a load error; shows a long toast with the app's error text, a colon
 * and the description the web view reported.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.InnerWebView;

final class ReceivedErrorToast implements Runnable
{
	private InnerWebViewClient client;
	private String message;
	
	ReceivedErrorToast(InnerWebViewClient client, String message)
	{
		this.client = client;
		this.message = message;
	}
	
	@Override public final void run()
	{
		Toast.makeText(InnerWebView.getActivity(client.webView),
				InnerWebView.getActivity(client.webView).getString(R.string.message_error) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
