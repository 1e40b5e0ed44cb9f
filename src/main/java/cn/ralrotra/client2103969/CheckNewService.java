package cn.ralrotra.client2103969;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.AppUtils;
import unnamed.ServiceBinder;

/**
 * Background notification over http: while it runs, an alarm wakes CheckAlarmReceiver every
 * interval minutes (the local setting "interval"), which asks the server for new content. Stopping
 * the service cancels the alarm; with background notification turned off it stops at once.
 */
public class CheckNewService extends Service {
	public static final String PREFS = "cn.ralrotra.client2103969_preferences";

	private final ServiceBinder binder = new ServiceBinder(this);
	private PendingIntent alarmIntent;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// Background notification defaults to on.
		if (!prefs.getBoolean("bgnotification", true)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// Minutes to milliseconds: "30" gives 1,800,000. The long literal keeps the product long.
		long interval = Integer.parseInt(prefs.getString("interval", "30")) * 60000L;
		AppUtils.log("CheckNewService", "interval: " + interval);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The same request code and FLAG_UPDATE_CURRENT return the same PendingIntent on every
		// start, so setRepeating replaces the earlier alarm instead of adding one.
		alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// The first check comes one interval from now, not at once.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, alarmIntent);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null when the service stopped before scheduling an alarm.
		if (alarmIntent != null) {
			((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent);
		}
	}
}
