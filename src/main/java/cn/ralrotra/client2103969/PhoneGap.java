package cn.ralrotra.client2103969;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.PayCancelClickListener;
import unnamed.PayExitClickListener;

/**
 * The bundled web app (ZIDList's web mode 2): start-up hands it the start page under
 * file:///android_asset/www/ as the "url" extra. Back with no history left asks whether to exit.
 */
public class PhoneGap extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that finishAll closes it.
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.phonegap);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps the links inside this WebView rather than opening a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the page history; it asks about exiting only at the history's
		// start.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.dialog_info)
						.setMessage(R.string.dialog_exit)
						.setPositiveButton(R.string.yes, new PayExitClickListener(this))
						.setNegativeButton(R.string.no, new PayCancelClickListener(this)).show();
			}
			// Back is always consumed, so it never finishes the activity on its own.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
