/*
 * Starts the home activity main against the stub server and checks what it shows: the icon grid,
 * the top navigation, the login prompt, the day's notice, the ad and a tap. Its static helpers are
 * shared with the other tests: waitFor alternates idling the main looper with short sleeps so that
 * background loads can land, openList builds a list screen the way ListPageLoadTask does, and
 * startHome waits until main has loaded its state and top navigation. loggedOut resets the static
 * login fields before each test, so every start sees no login.
 */
package cn.ralrotra.client2103969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppUtils;

/** Start-up against the stub server: the home screen, the notice, the login prompt, the ad, a tap. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	@Rule
	public final StubServerRule server = new StubServerRule();

	@Before
	public void loggedOut() {
		// Static fields keep their values across tests in one run, so the login flag and stored
		// login string are cleared before each test.
		main.loggedIn = false;
		AppConfig.loginString = "";
	}

	/** Runs the main looper until condition holds, while the start-up thread works. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// 400 rounds with a 25 ms sleep each give at least 10 seconds before the wait fails.
		for (int i = 0; i < 400; i++) {
			// Idling runs the main-thread tasks that the background work has posted, such as
			// adapter updates, before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			// The sleep gives background threads time to progress, since idling alone does not
			// wait for them.
			Thread.sleep(25);
		}
		fail("timed out");
	}

	/**
	 * Opens a list action (type 1) as ListPageLoadTask does: BaseActivity with the first page under
	 * "ListInfo" and the action, which builds the list's view; returns once the view is there.
	 */
	public static BaseActivity openList(int zid, int listMode, String title) throws Exception {
		ActionItem action = new ActionItem();
		action.type = 1;
		action.zid = zid;
		action.listMode = listMode;
		action.title = title;
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(context, BaseActivity.class);
		// The first page is loaded before the activity is built, so the activity starts as if
		// ListPageLoadTask had handed it the page.
		intent.putExtra("ListInfo", AppUtils.loadList(context, action, "", 1, 0, false));
		intent.putExtra("ActionItem", action);
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// This waits only for some child; callers cast it to the view type that the list mode
		// should produce.
		waitFor(() -> activity.contentLayout.getChildCount() > 0);
		return activity;
	}

	public static main startHome() throws Exception {
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		// Both the state and the top navigation adapter are set only once start-up loading is
		// done, so both are waited for.
		waitFor(() -> main.getState(activity) != null && main.getTopNav(activity).getAdapter() != null);
		return activity;
	}

	private static boolean dialogShown(String text) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Custom dialogs may lack an android.R.id.message view, hence the null check below.
			TextView message = (TextView) dialog.findViewById(android.R.id.message);
			// getShownDialogs also lists dialogs that have been closed, so only ones still showing
			// count, and a substring match is enough.
			if (dialog.isShowing() && message != null && message.getText().toString().contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void homeShowsTheServersCategoriesAndATapRunsItsAction() throws Exception {
		main activity = startHome();
		GridView icons = main.getIconMenu(activity);
		assertEquals(View.VISIBLE, icons.getVisibility());
		// The server returns eight categories.
		assertEquals(8, icons.getAdapter().getCount());
		HashMap first = (HashMap) icons.getAdapter().getItem(0);
		assertEquals("News", first.get("ItemText"));
		assertNotNull(first.get("ItemImage"));
		// An icon that the server does not have leaves its category without one.
		assertEquals("Discover", ((HashMap) icons.getAdapter().getItem(7)).get("ItemText"));
		assertNull(((HashMap) icons.getAdapter().getItem(7)).get("ItemImage"));
		// The top row: the server's navigation actions and the options cell after them.
		assertEquals(main.getState(activity).actionItems.size(), main.getTopNav(activity).getAdapter().getCount());
		// No login and no first page: the login prompt; the day's first notice; the ad is due.
		assertTrue(dialogShown("not logged in"));
		// The notice text is the stub server's message for the day's first check.
		assertTrue(dialogShown("Welcome to Sample Town."));
		assertEquals(View.VISIBLE, main.getBanner(activity).getVisibility());
		// The banner's web view has a chrome client whose alert dialog confirms the page's script.
		assertTrue(WebPagesTest.alertConfirms(main.getWebView(activity)));

		icons.performItemClick(icons.getChildAt(0), 0, 0);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
		// ListInfo shows the category's action opened a list page.
		assertTrue(opened.hasExtra("ListInfo"));
	}

	@Test
	public void theNoticeShowsOncePerDay() throws Exception {
		startHome();
		// The notice's date is stored in preferences the first time it is shown.
		String seen = main.getPrefs().getString("NotifyLastCheckDate");
		assertFalse(seen.equals(""));
		// Resetting clears the dialog record, so the second start's dialogs are checked alone.
		ShadowDialog.reset();
		startHome();
		// The same day, a second start skips the notice and leaves the stored date as it was.
		assertFalse(dialogShown("Welcome to Sample Town."));
		assertEquals(seen, main.getPrefs().getString("NotifyLastCheckDate"));
	}

	@Test
	public void autoRegistrationStoresTheLoginString() throws Exception {
		main activity = startHome();
		// Registration is run explicitly here; the wait below covers its background work.
		new unnamed.RegisterTask(activity).execute();
		waitFor(() -> main.loggedIn);
		String login = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		assertTrue(login.startsWith("user"));
	}

	@Test
	public void withTheServerDownRetryLoadsOnceItIsUp() throws Exception {
		// The server is down before the activity is built, so the first start-up load fails.
		server.stop();
		final main activity = Robolectric.buildActivity(main.class).setup().get();
		// The wait also requires loading to have ended, so the retry click does not land during a
		// load.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog())
				.getButton(AlertDialog.BUTTON_POSITIVE) != null && !main.isLoading(activity));
		assertEquals(null, main.getState(activity));
		// The server must be back before retry is clicked.
		server.start();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> main.getState(activity) != null && main.getTopNav(activity).getAdapter() != null);
		// After retry, the full home screen loads with its eight categories.
		assertEquals(8, main.getIconMenu(activity).getAdapter().getCount());
	}
}
