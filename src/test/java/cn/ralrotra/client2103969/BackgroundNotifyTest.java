/*
 * Exercises the periodic new-content check, its notification and reminder dialog, quiet hours, and
 * the socket push service under Robolectric. Shadows of the alarm and notification managers let
 * the tests fire alarms by hand and read what was posted. The http check is a service that
 * schedules a repeating alarm; firing that alarm runs one check, which can post a notification and
 * store lastID. A notification's content intent leads to AlarmAlert, whose positive button starts
 * main with extras that make home open one action in BaseActivity. Quiet hours are written
 * relative to the current hour, so the tests do not depend on when they run.
 */
package cn.ralrotra.client2103969;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.ralrotra.push.TuisongService;
import stubserver.PushServer;
import unnamed.ActionItem;
import unnamed.AppConfig;

/** Background notification: the http check, its reminder and the content it opens; quiet hours; the socket push. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundNotifyTest {
	/**
	 * Each test runs with the stub server. The push test also starts a separate PushServer on the
	 * port named in the push_server string.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();
	/**
	 * Set in setUp and shared by the tests: the check service's preferences, and shadows for
	 * firing alarms and reading notifications.
	 */
	private Context app;
	private SharedPreferences settings;
	private ShadowAlarmManager alarms;
	private ShadowNotificationManager notifications;

	@Before
	public void setUp() {
		main.loggedIn = false;
		AppConfig.loginString = "";
		app = RuntimeEnvironment.getApplication();
		// The check service's own preferences file, which these tests use for interval, quiet
		// hours, bgnotification and lastID.
		settings = app.getSharedPreferences(CheckNewService.PREFS, Context.MODE_PRIVATE);
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** Quiet hours from start to end (hours from now), as the local settings store them. */
	private void quietHours(int start, int end) {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Offsets are added to the current hour and wrapped with +24 then %24, so negative offsets
		// work. At hour 23, quietHours(-1, 2) stores "22" and "1"; at hour 0 it stores "23" and
		// "2".
		settings.edit().putString("starttime", "" + (hour + start + 24) % 24).putString("endtime", "" + (hour + end + 24) % 24).commit();
	}

	@Test
	public void newContentNotifiesAndItsReminderOpensTheContent() throws Exception {
		app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "user1-0000").commit();
		// The interval is stored in minutes as a string; the alarm below is expected to repeat
		// every 10 * 60000 ms.
		settings.edit().putString("interval", "10").commit();
		// Quiet hours from two to four hours ahead keep the current hour outside them, so the
		// check runs.
		quietHours(2, 4);
		StartupTest.startHome();
		// Logged in with background notification on: start-up starts the http check.
		waitFor(() -> shadowOf((android.app.Application) app).peekNextStartedService() != null);
		Intent started = shadowOf((android.app.Application) app).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), started.getComponent().getClassName());
		// Robolectric does not run the started service by itself. The test builds it from the
		// started intent and sends one start command, which schedules the repeating alarm.
		Robolectric.buildService(CheckNewService.class, started).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(10 * 60000L, alarm.getIntervalMs());

		// Firing the alarm by hand runs one check against the stub server, starting from an empty
		// lastID.
		alarms.fireAlarm(alarm);
		waitFor(() -> notifications.getAllNotifications().size() == 1);
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals("About the town: the page has new photos", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// lastID records the newest id the check saw, and the static unreadCount comes out as 2
		// from the stub's reply.
		assertEquals("2", settings.getString("lastID", ""));
		assertEquals(2, CheckAlarmReceiver.unreadCount);

		// The notification's PendingIntent is unwrapped to its saved intent, which starts the
		// reminder the way a tap would.
		AlarmAlert reminder = Robolectric.buildActivity(AlarmAlert.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("About the town: the page has new photos", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// The positive button starts main and finishes the reminder.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = shadowOf(reminder).getNextStartedActivity();
		assertEquals(main.class.getName(), open.getComponent().getClassName());
		assertTrue(reminder.isFinishing());

		// Start-up with the reminder's extras opens the content: the home action with actionId 2.
		main home = Robolectric.buildActivity(main.class, open).setup().get();
		// Home may start other screens first, so this waits until the next started activity is a
		// BaseActivity in particular.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
				&& BaseActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
		ActionItem item = (ActionItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals("About the town", item.title);

		// Nothing newer: the next check notifies nothing more.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		// Nothing should happen here, so there is nothing to wait for; a sleep and an idle give a
		// late notification time to appear.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, notifications.getAllNotifications().size());
	}

	@Test
	public void quietHoursCheckNothingAndStoppingCancelsTheAlarm() throws Exception {
		// Quiet hours from an hour ago to two hours ahead cover the current hour.
		quietHours(-1, 2);
		// Built without an intent, as a plain start.
		ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// No interval is stored in this test, so 30 minutes is the period the service uses without
		// one.
		assertEquals(30 * 60000L, alarm.getIntervalMs());
		alarms.fireAlarm(alarm);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// Inside quiet hours the fired check posts nothing and leaves lastID empty.
		assertEquals(0, notifications.getAllNotifications().size());
		assertEquals("", settings.getString("lastID", ""));
		// Destroying the service cancels its repeating alarm.
		service.destroy();
		assertEquals(0, alarms.getScheduledAlarms().size());

		// With background notification turned off, a start (as start-up's) stops the service at once.
		settings.edit().putBoolean("bgnotification", false).commit();
		// get() returns the service instance, so its shadow can report that it stopped itself.
		CheckNewService off = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 2).get();
		assertTrue(shadowOf(off).isStoppedBySelf());
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void socketPushBecomesANotificationAndIsAnswered() throws Exception {
		// push_server is written as host:port; only the port is used, to start the local
		// PushServer.
		String[] address = app.getString(R.string.push_server).split(":");
		PushServer push = PushServer.start(Integer.parseInt(address[1]));
		// Emptied first, so the assert below shows the service got the token from the server.
		main.tsid = "";
		try {
			ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
			// Waits for both sides: the notification is posted and the server has recorded the
			// service's answer.
			waitFor(() -> notifications.getAllNotifications().size() == 1 && push.delivered().size() == 1);
			Notification notification = notifications.getAllNotifications().get(0);
			assertEquals("Pushed: three new articles to read", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			Intent alert = shadowOf(notification.contentIntent).getSavedIntent();
			assertEquals(AlarmAlert.class.getName(), alert.getComponent().getClassName());
			// The ZhuiType and ZhuiID values from the pushed message are carried to AlarmAlert as
			// extras.
			assertEquals(2, alert.getIntExtra("ZhuiType", 0));
			assertEquals(5, alert.getIntExtra("ZhuiID", 0));
			// The server's answer to the login gave the token and took the login off the queue; the
			// service's answer marked the message delivered.
			assertEquals("push-1", main.tsid);
			assertEquals(0, TuisongService.messageQueue.size());
			// The recorded delivery begins with the token the login returned.
			assertEquals("push-1/7", push.delivered().get(0));
			service.destroy();

			// Its "View" on a cold start, before any home list was read, opens the category's first action.
			AppConfig.categories = new java.util.ArrayList();
			AlarmAlert reminder = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			main home = Robolectric.buildActivity(main.class, shadowOf(reminder).getNextStartedActivity()).setup().get();
			waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
					&& BaseActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
			assertEquals("About the town", ((ActionItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		} finally {
			// Stopped in finally, so a failed assertion does not leave the push port bound.
			push.stop();
		}
	}
}
