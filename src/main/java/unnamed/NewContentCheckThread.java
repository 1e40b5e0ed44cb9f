/*
 * Background thread that asks the server for new content since the last ID stored in preferences.
 * On a successful response it stores the returned ID, adds the new count to the static unread
 * counter in CheckAlarmReceiver and shows a notification. Tapping the notification opens
 * AlarmAlert with the response details as extras. Any exception is only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client2103969.AlarmAlert;
import cn.ralrotra.client2103969.CheckAlarmReceiver;
import cn.ralrotra.client2103969.R;

public final class NewContentCheckThread extends Thread {
	private Context context;
	private CheckAlarmReceiver receiver;

	public NewContentCheckThread(CheckAlarmReceiver checkAlarmReceiver, Context context) {
		this.receiver = checkAlarmReceiver;
		this.context = context;
	}

	public final void run() {
		try {
			AppUtils.log("CheckNewService", "Checking new content...");
			// Vibration defaults to off, and the last ID defaults to "0" on a first run.
			SharedPreferences sharedPreferences = this.context.getSharedPreferences("cn.ralrotra.client2103969_preferences", Context.MODE_PRIVATE);
			boolean vibrate = sharedPreferences.getBoolean("vibrate", false);
			String lastId = sharedPreferences.getString("lastID", "0");
			String url = AppConfig.getBaseUrl(context, "") + "/content/NewCheck." + AppConfig.pageExtension + "?ZID=0&LastID=" + lastId + AppConfig.getUrlParams(context);
			String httpResponse = HttpHelper.request(context, url, 0, false, true);
			NewContentResponse response = new NewContentResponse(httpResponse);
			NewContentInfo newContentInfo = new NewContentInfo();
			newContentInfo.newContent = response.content;
			// An empty ID becomes 0; a non-numeric ID throws, which the catch below logs.
			newContentInfo.newLastId = response.lastId.equals("") ? 0 : Long.parseLong(response.lastId);
			newContentInfo.newContent = response.content;
			newContentInfo.zhuiType = response.zhuiType;
			newContentInfo.zhuiId = response.zhuiId;
			AppUtils.log("CheckNewService", "OK,LastID:" + response.lastId + ",newCount:" + response.newCount);
			if (response.status.success) {
				// The stored ID moves forward only when the server returns a real ID; "0" or ""
				// leaves the old one, so the next check asks from the same point.
				if (!(response.lastId.equals("0") || response.lastId.equals(""))) {
					lastId = response.lastId;
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString("lastID", lastId);
					editor.commit();
				}
				int newCount = response.newCount;
				AppUtils.log("CheckNewService", "OK,LastID:" + lastId + ",newCount:" + newCount);
				// A count of 0 posts no notification and leaves the unread counter unchanged.
				if (newCount != 0) {
					// The counter is static, so counts add up over every check until other code
					// resets it.
					CheckAlarmReceiver.unreadCount = newCount + CheckAlarmReceiver.unreadCount;
					String tickerText = this.context.getString(R.string.new_content);
					long when = System.currentTimeMillis();
					String contentTitle = this.context.getString(R.string.new_content_prefix) + this.context.getString(R.string.new_content) + this.context.getString(R.string.new_content_suffix);
					String content = response.content;
					Intent intent = new Intent(this.context, AlarmAlert.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SCID", newContentInfo.scid);
					bundle.putInt("SoftID", newContentInfo.softId);
					bundle.putLong("NewLastID", newContentInfo.newLastId);
					bundle.putString("NewContent", newContentInfo.newContent);
					bundle.putInt("ZhuiType", newContentInfo.zhuiType);
					bundle.putInt("ZhuiID", newContentInfo.zhuiId);
					intent.putExtras(bundle);
					PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 0);
					Notification notification = new Notification(R.drawable.dialog_icon, tickerText, when);
					notification.defaults |= Notification.DEFAULT_SOUND;
					if (vibrate) {
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					notification.setLatestEventInfo(this.context, contentTitle, content, pendingIntent);
					AppUtils.log("CheckNewService", "Ready notify:" + newCount);
					// A fixed notification id of 1 means each new notice replaces the one before
					// it.
					this.receiver.notificationManager.notify(1, notification);
				}
			}
		} catch (Exception exception) {
			// After any failure nothing is retried, and the stored ID is kept unless it was
			// already saved above.
			AppUtils.log("CheckNewService", "error2:" + exception.getMessage());
		}
	}
}
