/*
 * The home activity wires its WebView to helper clients and listeners, starts StartUpRunnable on a
 * new thread, and asks for network location updates. All of this happens in onCreate. The load,
 * location, upload and banner state sits in per-activity fields that the static accessors hand out
 * to whichever activity is passed. prefs, loggedIn, tsid and contentShown are static, so they are
 * shared by every instance in the process. A file chosen for a page's upload field comes back
 * through onActivityResult, which gives it to uploadCallback once and then clears it.
 */
package cn.ralrotra.client2103969;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import cn.ralrotra.client2103969.component.ModulePageLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import unnamed.AppConfig;
import unnamed.DialogCancelListener;
import unnamed.DisplayUtil;
import unnamed.MainDownloadListener;
import unnamed.ExitDialogListener;
import unnamed.FileChooserChromeClient;
import unnamed.FocusOnTouchListener;
import unnamed.ImageLoader;
import unnamed.LocationUpdateListener;
import unnamed.ModulePageRunnable;
import unnamed.PrefsStore;
import unnamed.StartUpRunnable;
import unnamed.StartupServiceTask;
import unnamed.MainWebViewClient;
import unnamed.ZidListResult;

/**
 * The launcher activity: the home screen. StartUpRunnable loads what it shows on a thread and
 * posts the view work back through getHandler; its helpers reach this activity's state through
 * the static accessors below.
 */
public class main extends Activity {
	/**
	 * Static, so its value outlives any one instance of this activity.
	 */
	public static boolean loggedIn;
	/** The push token this device is bound with. */
	public static String tsid = "";
	/**
	 * Stays null until setPrefs is called; getPrefs answers whatever was stored last.
	 */
	private static PrefsStore prefs;
	private static boolean contentShown;

	public final ImageLoader imageLoader = new ImageLoader();
	/**
	 * Created on the thread that builds the activity, the main thread, so runnables posted to it
	 * run where views may be touched.
	 */
	private final Handler handler = new Handler();
	/**
	 * A count of one: the first countDown opens it for good, and later waits return at once.
	 */
	private final CountDownLatch latch = new CountDownLatch(1);
	/**
	 * Final and handed out by reference through getMenuItems, so callers fill or clear this same
	 * list.
	 */
	private final ArrayList<HashMap<String, Object>> menuItems = new ArrayList<HashMap<String, Object>>();
	/**
	 * setActionItems replaces the reference itself, so a later change to the passed list shows
	 * here too.
	 */
	private ArrayList actionItems = new ArrayList();
	private StartUpRunnable loadRunnable;
	private ZidListResult state;
	private boolean loading;
	private boolean bannerShown;
	/**
	 * Set through setUploadCallback and answered once in onActivityResult.
	 */
	private ValueCallback uploadCallback;
	private Location location;
	private LocationManager locationManager;
	private View splashView;
	private View banner;
	private WebView webView;
	private View moduleContainer;
	private ModulePageLayout modulePageLayout;
	private ListView listMenu;
	private GridView iconMenu;
	private GridView topNav;
	/**
	 * A single instance is kept so that a pending post of it can be matched and removed by the
	 * same reference.
	 */
	private final Runnable hideRunnable = new Runnable() {
		public void run() {
			banner.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Must come before the lookups below, which would return null without the inflated layout.
		setContentView(R.layout.main);
		splashView = findViewById(R.id.splash);
		banner = findViewById(R.id.banner);
		webView = (WebView) findViewById(R.id.home_web);
		moduleContainer = findViewById(R.id.home_modules);
		modulePageLayout = (ModulePageLayout) findViewById(R.id.home_module_page);
		listMenu = (ListView) findViewById(R.id.home_menu_list);
		iconMenu = (GridView) findViewById(R.id.home_menu_grid);
		topNav = (GridView) findViewById(R.id.TopNav);
		// Set before any page loads so scripts on the first page already run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new MainDownloadListener(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));

		// Kept in a field so getLoadRunnable can return the same runnable for another run after a
		// failure.
		loadRunnable = new StartUpRunnable(this);
		// Set before the thread starts, so isLoading is already true by the time the loader checks
		// it.
		loading = true;
		new Thread(loadRunnable).start();
		// A location fix, or a provider that is off, starts the load again after a failure.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Updates come at most every 60000 ms and after at least 100 m of movement; a missing
		// provider or permission throws, which is only logged so onCreate still finishes.
		try {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 100F, new LocationUpdateListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true stops the default Back behaviour, so the activity only ends if the
		// dialog's OK listener ends it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.exit_message)
					.setPositiveButton(R.string.ok, new ExitDialogListener(this))
					.setNegativeButton(R.string.cancel, new DialogCancelListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Back home with "RELOAD" (an action's answer asks for it): a home module page is built again. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Nothing is rebuilt until a load has stored a state that has a module page; the rebuild
		// is posted, so it runs after onNewIntent returns.
		if (intent.getBooleanExtra("RELOAD", false) && state != null && state.modulePage != null) {
			handler.post(new ModulePageRunnable(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 3: the file that a page's upload field asked for.
		if (requestCode == 3 && uploadCallback != null) {
			// A cancelled pick or an empty answer gives the page null, which releases its file
			// field; the callback is then cleared so it is never answered twice.
			Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
			uploadCallback.onReceiveValue(result);
			uploadCallback = null;
		}
	}

	public void setActionItems(ArrayList items) {
		actionItems = items;
	}

	/** The logged-in step: binds the push token and starts the background service. */
	public static void enterMain(Context context) {
		// Static and needs only a context, so it can be called without an instance of this
		// activity.
		new Thread(new StartupServiceTask(context)).start();
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE as the limit asks for every running service; the match is an exact
		// string compare, so className must be the fully qualified name.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (service.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public static PrefsStore getPrefs() {
		return prefs;
	}

	public static void setPrefs(main activity, PrefsStore store) {
		prefs = store;
	}

	/** The sign of this install that the home list is asked with. */
	public static String getSoftSign(main activity, String loginString) {
		// For a login string L the hashed text is the soft id, a colon, then L, so the same login
		// always gives the same sign.
		return DisplayUtil.hashString(AppConfig.SOFT_ID + ":" + loginString);
	}

	public static void setContentShown(boolean shown) {
		contentShown = shown;
	}

	/**
	 * These accessors take the activity explicitly so helper classes can reach its private fields;
	 * passing null throws a NullPointerException.
	 */
	public static ZidListResult getState(main activity) {
		return activity.state;
	}

	public static void setState(main activity, ZidListResult result) {
		activity.state = result;
	}

	public static void setLoading(main activity, boolean value) {
		activity.loading = value;
	}

	/**
	 * Reads the flag set in onCreate and changed through setLoading.
	 */
	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static StartUpRunnable getLoadRunnable(main activity) {
		return activity.loadRunnable;
	}

	public static Handler getHandler(main activity) {
		return activity.handler;
	}

	public static CountDownLatch getLatch(main activity) {
		return activity.latch;
	}

	public static ValueCallback getUploadCallback(main activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(main activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static ArrayList<HashMap<String, Object>> getMenuItems(main activity) {
		return activity.menuItems;
	}

	public static boolean isBannerShown(main activity) {
		return activity.bannerShown;
	}

	public static void setBannerShown(main activity, boolean shown) {
		activity.bannerShown = shown;
	}

	public static View getBanner(main activity) {
		return activity.banner;
	}

	public static Runnable getHideRunnable(main activity) {
		// Each call returns the same runnable, which hides the banner view when it runs.
		return activity.hideRunnable;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static View getModuleContainer(main activity) {
		return activity.moduleContainer;
	}

	public static ModulePageLayout getModulePageLayout(main activity) {
		return activity.modulePageLayout;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	public static ListView getListMenu(main activity) {
		return activity.listMenu;
	}

	public static GridView getIconMenu(main activity) {
		return activity.iconMenu;
	}

	public static ArrayList getActionItems(main activity) {
		return activity.actionItems;
	}

	public static GridView getTopNav(main activity) {
		return activity.topNav;
	}
}
