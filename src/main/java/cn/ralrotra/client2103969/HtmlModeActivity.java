/*
 * Builds a full-screen browser around one WebView, with its top and bottom bars and floating
 * button looked up from the html_mode layout. onCreate hands each view to a listener or client
 * object that receives this activity; those objects reach back through the public fields and the
 * three static bar accessors, so the history stack, fileCallback, the drag fields and maxBottom
 * are state shared with them. The start page comes from the WebModeInfo extra. Besides onCreate,
 * the class itself overrides only the back key and the file chooser's result.
 */
package cn.ralrotra.client2103969;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Stack;

import unnamed.AppConfig;
import unnamed.DownloadConfirmListener;
import unnamed.HistoryEntry;
import unnamed.HtmlBackClickListener;
import unnamed.HtmlCancelDialogListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlDragTouchListener;
import unnamed.HtmlExitDialogListener;
import unnamed.HtmlForwardClickListener;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlNavBackClickListener;
import unnamed.HtmlReloadClickListener;
import unnamed.HtmlWebViewClient;
import unnamed.ToolbarTouchListener;
import unnamed.WebModeInfo;

/**
 * The HTML5 mode (ZIDList's web mode 1): the whole app is the server's site in a WebView, with a
 * top bar, a bottom bar of back, forward and reload, and a floating back handle that can be dragged.
 * Back with no history left asks whether to exit.
 */
public class HtmlModeActivity extends Activity {
	public WebView webView;
	public LinearLayout toolbar;
	public View webContainer;
	public ImageView pairedView;
	public HtmlModeConfig config;
	public Handler handler = new Handler();
	public Stack<HistoryEntry> history = new Stack<HistoryEntry>();
	public String pageTitle = "";
	/**
	 * onActivityResult answers this callback at most once and then clears it, so a later result
	 * with request code 1 finds it null and is ignored.
	 */
	public ValueCallback fileCallback;
	public int dragStartY;
	public boolean dragMoved;
	public boolean dragging;
	public boolean draggable = true;
	public int maxBottom;

	private LinearLayout topBar;
	private LinearLayout bottomBar;
	private ImageView floatButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.html_mode);
		webView = (WebView) findViewById(R.id.webview);
		webContainer = findViewById(R.id.web_container);
		toolbar = (LinearLayout) findViewById(R.id.toolbar);
		pairedView = (ImageView) findViewById(R.id.paired_view);
		topBar = (LinearLayout) findViewById(R.id.top_bar);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		floatButton = (ImageView) findViewById(R.id.float_button);
		config = new HtmlModeConfig(this);
		// Creates the cookie sync singleton, which must exist before CookieSyncManager.getInstance
		// is called anywhere.
		CookieSyncManager.createInstance(this);
		// The screen height in pixels, read once here; it stays as it is until the activity is
		// created again.
		maxBottom = getResources().getDisplayMetrics().heightPixels;

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Pages load without fetching their network images until this flag is cleared on the
		// settings.
		settings.setBlockNetworkImage(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadConfirmListener(this));
		webView.setOnTouchListener(new HtmlModeTouchListener(this));
		findViewById(R.id.nav_back).setOnClickListener(new HtmlNavBackClickListener(this));
		findViewById(R.id.back_button).setOnClickListener(new HtmlBackClickListener(this));
		findViewById(R.id.forward_button).setOnClickListener(new HtmlForwardClickListener(this));
		findViewById(R.id.reload_button).setOnClickListener(new HtmlReloadClickListener(this));
		floatButton.setOnTouchListener(new HtmlDragTouchListener(this));
		pairedView.setOnTouchListener(new ToolbarTouchListener(this));

		WebModeInfo info = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		String page = info == null ? "" : info.startPage;
		// With a start page of "index.html" the base URL plus "index.html" is loaded; a page
		// beginning with "http", such as an https address, is loaded as it stands; with no
		// WebModeInfo the page is "" and the base URL itself loads.
		webView.loadUrl(page.startsWith("http") ? page : AppConfig.getBaseUrl(this, "") + page);
	}

	/** Back steps through the site's history; with none left it asks whether to exit. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// This asks the WebView's own back list, not the history stack field.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_info).setTitle(R.string.dialog_info)
						.setMessage(R.string.dialog_exit)
						.setPositiveButton(R.string.yes, new HtmlExitDialogListener(this))
						.setNegativeButton(R.string.no, new HtmlCancelDialogListener(this)).show();
			}
			// Back is consumed in both branches, so the default back handling never also runs and
			// closes the screen while the dialog shows.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** A page's file field (request code 1) gets the chosen file, or null when none was chosen. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && fileCallback != null) {
			Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
			fileCallback.onReceiveValue(result);
			// Cleared so that the same callback is never given a second value.
			fileCallback = null;
		}
	}

	/**
	 * The bars and the float button are private; listeners in other classes read them through
	 * these static accessors.
	 */
	public static LinearLayout topBar(HtmlModeActivity activity) {
		return activity.topBar;
	}

	public static LinearLayout bottomBar(HtmlModeActivity activity) {
		return activity.bottomBar;
	}

	public static ImageView floatButton(HtmlModeActivity activity) {
		return activity.floatButton;
	}
}
