package cn.ralrotra.client2103969;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.NewContentCheckThread;

/**
 * CheckNewService's alarm: outside the quiet hours (the local settings "starttime" to "endtime",
 * hours of the day, over midnight when the start is the later) it checks the server for new
 * content on a thread, which notifies.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	/** New items notified while the app runs. */
	public static int unreadCount;

	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences(CheckNewService.PREFS, Context.MODE_PRIVATE);
		// A stored value that is not a whole number makes parseInt throw.
		int start = Integer.parseInt(prefs.getString("starttime", "22"));
		int end = Integer.parseInt(prefs.getString("endtime", "7"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// With 22 and 7, hours 22-23 and 0-6 are quiet; with 9 and 17, hours 9-16. Equal start and
		// end are never quiet.
		boolean quiet = start <= end ? hour >= start && hour < end : hour >= start || hour < end;
		if (quiet) {
			AppUtils.log("CheckNewService", "quiet hours: " + start + "-" + end);
			return;
		}
		// Set before the thread starts.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, context).start();
	}
}
