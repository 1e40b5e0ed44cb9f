package cn.ralrotra.client2103969;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/** The application: one instance, the activities that are open, and the WeChat API. */
public class MyApplication extends Application {
	/**
	 * Set in onCreate, before any activity starts; activities register through it.
	 */
	public static MyApplication instance;
	public static IWXAPI wxApi;
	/** Set once start-up has handed the app to its HTML5 or PhoneGap mode. */
	public static boolean webModeLaunched;

	public boolean permissionGranted = true;
	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Finishes every activity that was added. */
	public void finishAll() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Cleared after the loop rather than inside it, because removing while iterating the list
		// would throw.
		activities.clear();
	}

	/** Leaves the app: every activity closes. */
	public void release() {
		finishAll();
	}
}
