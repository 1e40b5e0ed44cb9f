/*
 * Reaches the options list from the home screen's top row and checks its entries, the update
 * check, the local settings screen and the account entry. openOptions taps the last cell of the
 * top row, which starts OptionListActivity; each later screen is built from the intent the
 * previous one started. tap finds a preference row by its key and clicks it through the list, so
 * the preference's own click handling runs. Settings are read back from the app's default
 * preferences file to show what each choice stored.
 */
package cn.ralrotra.client2103969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;

/** The options opened from the home's top row: their entries, the update check and local settings. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/**
	 * Each test runs with the stub server, which answers the update check.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();

	/**
	 * Resets the static login state before each test.
	 */
	@Before
	public void loggedOut() {
		main.loggedIn = false;
		AppConfig.loginString = "";
	}

	private static OptionListActivity openOptions() throws Exception {
		main home = StartupTest.startHome();
		GridView top = main.getTopNav(home);
		// The options cell is the last one in the top row.
		top.getAdapter().getView(top.getAdapter().getCount() - 1, null, top).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	private static View row(ListView list, int position) {
		// A fresh row view from the adapter; clicking it runs the listeners the adapter set on it.
		return list.getAdapter().getView(position, null, list);
	}

	private static String title(ListView list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.option_list_item_txt)).getText().toString();
	}

	/** Taps the preference row that holds key, as the settings list passes a tap on. */
	private static void tap(LocalSettingsActivity settings, String key) {
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each adapter item is a Preference, and rows are matched by key, so the test does not
			// depend on their positions.
			if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
				list.performItemClick(adapter.getView(i, null, list), i, i);
				// Idles so that dialogs or services started by the click exist before the caller
				// checks them.
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		// An unknown key fails the test, with the key as the message.
		throw new AssertionError(key);
	}

	@Test
	public void optionsCheckForUpdatesAndStoreLocalSettings() throws Exception {
		OptionListActivity options = openOptions();
		ListView list = options.listView;
		String[] titles = { "Account", "Local settings", "Check for updates", "Help", "Feedback", "Share this app" };
		// Checks the exact count and order of the six entries.
		assertEquals(titles.length, list.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], title(list, i));
			assertNotNull(((ImageView) row(list, i).findViewById(R.id.option_list_item_img)).getDrawable());
		}

		// The server has 1.2; the app is 1.0.
		ShadowDialog.reset();
		row(list, 2).performClick();
		// The dialog comes after the server's reply, so this polls until one is showing.
		StartupTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		assertEquals("Update：A new version is available\nVersion：1.2\nRelease date：2026-11-20", message.getText().toString());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming opens the apk download URL for the new version on the server.
		assertEquals(server.baseUrl() + "/download/ralrotra-1.2.apk", shadowOf(options).getNextStartedActivity().getDataString());

		// The default preferences file is named after the package with _preferences appended.
		SharedPreferences prefs = options.getSharedPreferences("cn.ralrotra.client2103969_preferences", Context.MODE_PRIVATE);
		// Stored before the settings screen opens so its summaries reflect these values; endtime
		// is left unset.
		prefs.edit().putString("interval", "60").putString("starttime", "23").commit();
		row(list, 1).performClick();
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
		// interval 60 shows as Every hour and starttime 23 as 23:00, and the unset endtime shows
		// 7:00.
		assertEquals("Every hour", settings.findPreference("interval").getSummary());
		assertEquals("23:00", settings.findPreference("starttime").getSummary());
		assertEquals("7:00", settings.findPreference("endtime").getSummary());

		tap(settings, "vibrate");
		// Tapping a checkbox preference stores its new value and updates its summary.
		assertTrue(prefs.getBoolean("vibrate", false));
		assertEquals("Background notification on", settings.findPreference("vibrate").getSummary());

		// The interval list: choosing "Every 10 minutes" stores 10 and restarts the check service.
		tap(settings, "interval");
		AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
		// Position 0 of the choice dialog is its first entry, the 10-minute one.
		choice.getListView().performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("10", prefs.getString("interval", ""));
		assertEquals("Every 10 minutes", settings.findPreference("interval").getSummary());
		// A changed interval starts the check service again.
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());

		tap(settings, "bgnotification");
		// After one tap it reads false even with true as the default, and the check service is
		// stopped.
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals("Background notification off", settings.findPreference("bgnotification").getSummary());
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void theAccountOptionLeadsToTheAccountScreenUnlessHidden() throws Exception {
		// HideAccount drops the Account entry, leaving five rows with Local settings first.
		Intent intent = new Intent().putExtra("isExtends", true).putExtra("HideAccount", true);
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
		assertEquals(5, options.listView.getAdapter().getCount());
		assertEquals("Local settings", title(options.listView, 0));

		// A login string and a stored username make the app logged in for the account entry.
		AppConfig.loginString = "anna-1";
		options.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", "anna").commit();
		// putExtra on the same intent replaces HideAccount, so this build shows Account at row 0.
		options = Robolectric.buildActivity(OptionListActivity.class, intent.putExtra("HideAccount", false)).setup().get();
		row(options.listView, 0).performClick();
		// When logged in, the Account entry first shows the username in a dialog; confirming opens
		// the account screen.
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Username：anna", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
	}
}
