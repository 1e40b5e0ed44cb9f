/*
 * An in-app browser panel: the constructor inflates the layout and looks up its views, and setup
 * must follow before the page is usable, because it configures the WebView, wires every listener
 * and only then loads the item's address. The listener objects each receive this view and read or
 * change its private state through the static accessors below: the history stack, the upload
 * callback, the page title and the drag state of the floating button. The bottom bar's back,
 * forward and reload buttons and the floating back, hide and show buttons all act through those
 * listeners, except the show button, whose handler is inline.
 */
package cn.ralrotra.client2103969.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.BackButtonClickListener;
import unnamed.ForwardButtonClickListener;
import unnamed.HistoryEntry;
import unnamed.InnerChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewTitleRefresher;
import unnamed.InnerWebViewResultHandler;
import unnamed.InnerWebViewTouchListener;
import unnamed.WebViewDownloadListener;
import unnamed.WebViewDragListener;
import unnamed.WebViewHelper;
import unnamed.WebViewReloadListener;
import unnamed.WebViewTouchListener;

/**
 * A web page inside BaseActivity (an action of type 10, whose source id is the page's address):
 * the WebView, a bottom bar with back, forward and reload, and a floating back button that can be
 * dragged up and down or hidden.
 */
public class InnerWebView extends RelativeLayout {
	public float downX;
	public float moveX;

	private BaseActivity activity;
	private WebView webView;
	private LinearLayout bottomBar;
	private ImageView backButton;
	private ImageView hideButton;
	private ImageView showButton;
	private ImageView backImage;
	private ImageView scrollUpButton;
	private ImageView scrollDownButton;
	/**
	 * Final, so it is the same stack for the view's whole life; getHistory hands out this live
	 * stack, so entries pushed or popped by the listeners are what this view holds.
	 */
	private final Stack<HistoryEntry> history = new Stack<HistoryEntry>();
	/**
	 * Bound to the looper of the thread that constructs the view, so work posted here from other
	 * threads runs on that thread.
	 */
	private final Handler uiHandler = new Handler();
	/**
	 * Null until a listener stores one through setUploadCallback.
	 */
	private ValueCallback uploadCallback;
	/**
	 * Starts empty and is replaced by the item's title in setup.
	 */
	private String pageTitle = "";
	/**
	 * lastY, dragging and moved carry the floating button's drag state from one touch event to the
	 * next; inside this class only the static accessors read or change them.
	 */
	private int lastY;
	/**
	 * Screen height in pixels, set in setup; it stays 0 if setup has not run.
	 */
	private int maxBottom;
	private boolean dragging;
	private boolean moved;
	private WebViewHelper helper;

	public InnerWebView(Context context) {
		super(context);
		inflate(context, R.layout.inner_webview, this);
		webView = (WebView) findViewById(R.id.webview);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		backButton = (ImageView) findViewById(R.id.back_button);
		hideButton = (ImageView) findViewById(R.id.hide_button);
		showButton = (ImageView) findViewById(R.id.show_button);
		backImage = (ImageView) findViewById(R.id.back_image);
		scrollUpButton = (ImageView) findViewById(R.id.scroll_up);
		scrollDownButton = (ImageView) findViewById(R.id.scroll_down);
	}

	/** Shows the page of item (its source id) in this view, inside activity. */
	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		helper = new WebViewHelper(this);
		// The cookie sync manager's instance is created here, before any page is loaded.
		CookieSyncManager.createInstance(activity);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Network images are held back, so the page's text can load without waiting for them.
		settings.setBlockNetworkImage(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new WebViewDownloadListener(this));
		// The touch listeners for the WebView and the hide button also receive the item, not just
		// this view.
		webView.setOnTouchListener(new InnerWebViewTouchListener(this, item));
		backButton.setOnClickListener(new BackButtonClickListener(this));
		hideButton.setOnTouchListener(new WebViewDragListener(this, item));
		backImage.setOnTouchListener(new WebViewTouchListener(this));
		findViewById(R.id.forward_button).setOnClickListener(new ForwardButtonClickListener(this));
		findViewById(R.id.reload_button).setOnClickListener(new WebViewReloadListener(this));
		// Undoes hiding: the back and hide buttons come back and the show button disappears.
		showButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				backButton.setVisibility(View.VISIBLE);
				hideButton.setVisibility(View.VISIBLE);
				showButton.setVisibility(View.GONE);
			}
		});
		activity.addPageListener(new InnerWebViewTitleRefresher(this));
		activity.addResultListener(new InnerWebViewResultHandler(this));
		// Used as the lower limit for dragging; it is read from the activity's display metrics
		// once, at setup.
		maxBottom = activity.getResources().getDisplayMetrics().heightPixels;
		pageTitle = item.title;
		// Loading comes last so that every client and listener is attached before the first page
		// event arrives.
		webView.loadUrl(item.sourceId);
	}

	/**
	 * The static accessors let the listener classes in another package reach this view's private
	 * fields.
	 */
	public static BaseActivity getActivity(InnerWebView view) {
		return view.activity;
	}

	public static WebView getWebView(InnerWebView view) {
		return view.webView;
	}

	public static ImageView getBackButton(InnerWebView view) {
		return view.backButton;
	}

	public static ImageView getBackImage(InnerWebView view) {
		return view.backImage;
	}

	public static ImageView getHideButton(InnerWebView view) {
		return view.hideButton;
	}

	public static ImageView getShowButton(InnerWebView view) {
		return view.showButton;
	}

	public static ImageView getScrollUpButton(InnerWebView view) {
		return view.scrollUpButton;
	}

	public static ImageView getScrollDownButton(InnerWebView view) {
		return view.scrollDownButton;
	}

	public static LinearLayout getBottomBar(InnerWebView view) {
		return view.bottomBar;
	}

	public static Stack<HistoryEntry> getHistory(InnerWebView view) {
		return view.history;
	}

	public static Handler getUiHandler(InnerWebView view) {
		return view.uiHandler;
	}

	public static String getPageTitle(InnerWebView view) {
		return view.pageTitle;
	}

	public static void setPageTitle(InnerWebView view, String title) {
		view.pageTitle = title;
	}

	public static ValueCallback getUploadCallback(InnerWebView view) {
		return view.uploadCallback;
	}

	public static void setUploadCallback(InnerWebView view, ValueCallback callback) {
		view.uploadCallback = callback;
	}

	public static int getLastY(InnerWebView view) {
		return view.lastY;
	}

	public static void setLastY(InnerWebView view, int y) {
		view.lastY = y;
	}

	public static int getMaxBottom(InnerWebView view) {
		return view.maxBottom;
	}

	public static boolean isDragging(InnerWebView view) {
		return view.dragging;
	}

	public static void setDragging(InnerWebView view, boolean dragging) {
		view.dragging = dragging;
	}

	public static boolean hasMoved(InnerWebView view) {
		return view.moved;
	}

	public static void setMoved(InnerWebView view, boolean moved) {
		view.moved = moved;
	}
}
