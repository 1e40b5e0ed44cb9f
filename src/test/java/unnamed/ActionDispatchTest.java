/*
 * Drives the action dispatcher against a stub server the way the home screen does. Each test
 * builds a screen whose categories come from the server's home list. It then runs actions by id,
 * through the chooser or from the menu bar, and checks the intent started or the dialog message
 * shown. screen() has to run first, since the action lookups read the static AppConfig.categories
 * that it fills. Loads finish asynchronously, so every check on a shadowed intent or dialog waits
 * for it with waitFor.
 */
package unnamed;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.ImageViewerActivity;
import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StubServerRule;
import cn.ralrotra.client2103969.main;
import cn.ralrotra.client2103969.view.InnerWebView;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Tapping the sample app's actions: ActionLauncher's dispatch, as the home screen runs it. */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatchTest {
	/**
	 * A class rule, so one stub server serves every test in this class. Anything it counts carries
	 * over from one test to the next, which is why the vote answer is matched with any digit.
	 */
	@ClassRule
	public static final StubServerRule server = new StubServerRule();

	/**
	 * Builds a bare BaseActivity and fetches the ZID=0 list. Its categories replace
	 * AppConfig.categories, so lookups by id in tap and the tests see this server's home actions,
	 * not ones left by an earlier test.
	 */
	private static BaseActivity screen() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The URL is the base URL, then the list path, then the app's parameters, which begin with
		// &SoftID= as CoreRulesTest shows, so they append straight after ZID=0.
		String home = AppConfig.getBaseUrl(activity, "") + "/content/ZIDList.aspx?ZID=0" + AppConfig.getUrlParams(activity);
		AppConfig.categories = new ArrayList(new ZidListResult(HttpHelper.request(activity, home, 0, false, true)).categories);
		return activity;
	}

	/** Taps the sample action with this id and returns what it opened. */
	private static Intent tap(final BaseActivity activity, int id) throws Exception {
		// With false, findActionItem matches the item's id rather than its actionId (see
		// CoreRulesTest). first is the item and second is its category.
		ActionLauncher.performAction(activity, AppUtils.findActionItem(activity, false, id).first, null);
		// Dispatch may finish off the main thread, so this polls until an intent is queued. peek
		// leaves it in place and get removes it, so each later tap sees only its own intent.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String shownMessage() throws Exception {
		// The load tasks' progress dialogs are alert dialogs too: wait for the message after them.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void eachTypeOpensItsScreen() throws Exception {
		// Each tap consumes its own intent, so the taps can run one after another on a single
		// screen. Ids 1, 11, 15 and 24 are told apart by the extra their loader attaches, and the
		// rest by target class or intent action.
		BaseActivity activity = screen();
		assertTrue(tap(activity, 1).hasExtra("ListInfo"));
		assertTrue(tap(activity, 11).hasExtra("HtmlPageInfo"));
		assertTrue(tap(activity, 15).hasExtra("ApiFormShowList"));
		assertTrue(tap(activity, 24).hasExtra("ModulePage"));
		// The web action opens another BaseActivity, with the page's URL on the stub server as its
		// SourceID.
		Intent web = tap(activity, 19);
		assertEquals(BaseActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("SourceID").endsWith("/web/page1.html"));
		assertEquals(BaseActivity.class.getName(), tap(activity, 18).getComponent().getClassName());
		assertEquals(ImageViewerActivity.class.getName(), tap(activity, 3).getComponent().getClassName());
		assertEquals(PaylistActivity.class.getName(), tap(activity, 7).getComponent().getClassName());
		// Dialling starts no component of the app: it is an ACTION_DIAL intent carrying the number
		// as a tel: URI.
		Intent dial = tap(activity, 10);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
		assertEquals(Intent.ACTION_VIEW, tap(activity, 21).getAction());
		assertEquals(CaptureActivity.class.getName(), tap(activity, 17).getComponent().getClassName());
	}

	@Test
	public void aServerActionShowsItsAnswerAndAFailedLoadTheServersMessage() throws Exception {
		BaseActivity activity = screen();
		// Action 16 makes a request to the server and shows the server's answer as a dialog
		// message.
		ActionLauncher.performAction(activity, AppUtils.findActionItem(activity, false, 16).first, null);
		assertTrue(shownMessage().matches("Thank you \\(\\d\\) Vote=1")); // the server counts the runs of the class
		// Clears the recorded dialogs, so shownMessage waits for the failure's dialog instead of
		// finding the vote answer again.
		ShadowDialog.reset();
		// A hand-built item of type 1 with a zid the server lacks. The server's failure message is
		// shown verbatim.
		ActionItem missing = new ActionItem();
		missing.type = 1;
		missing.zid = 999;
		ActionLauncher.performAction(activity, missing, null);
		assertEquals("No such list: 999", shownMessage());
	}

	@Test
	public void theChooserRunsTheChosenAction() throws Exception {
		final BaseActivity activity = screen();
		// The chooser lists category 6's items, and clicking row 0 runs the first one, which opens
		// the same /web/page1.html screen that the web action does.
		ActionLauncher.showActionChooser(activity, ((ActionCategory) AppConfig.categories.get(6)).items, null);
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(0);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID").endsWith("/web/page1.html"));
	}

	@Test
	public void theMenuBarGoesHomeAndBack() throws Exception {
		BaseActivity activity = screen();
		// The menu bar's second child is the grid of cells. getView builds a cell and performClick
		// runs its handler directly, with no layout pass.
		android.widget.GridView cells = (android.widget.GridView) ((android.view.ViewGroup) activity.findViewById(cn.ralrotra.client2103969.R.id.menu_bar)).getChildAt(1);
		// back, home, reload, more
		cells.getAdapter().getView(1, null, cells).performClick();
		// Home starts the main activity.
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		cells.getAdapter().getView(0, null, cells).performClick();
		// Back finishes this screen instead of starting another.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aCategorysOtherActionsRunFromTheMenuBar() throws Exception {
		// startHome boots the app to its main screen. Cell 5 of its icon grid is the Services
		// category.
		main home = cn.ralrotra.client2103969.StartupTest.startHome();
		GridView icons = main.getIconMenu(home);
		icons.performItemClick(icons.getChildAt(5), 5, 5); // "Services": its first action is the feedback form
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// Building the next screen from the intent the home screen queued gives it the extras the
		// app would pass. With them, its menu bar holds the category's actions after the four
		// fixed cells.
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		GridView cells = (GridView) ((ViewGroup) activity.findViewById(R.id.menu_bar)).getChildAt(1);
		// back, home, reload, more, then the category's four actions
		assertEquals(8, cells.getAdapter().getCount());
		// Index 5 is the category's second action: the fixed cells take indexes 0 to 3, so its
		// first action sits at 4.
		View like = cells.getAdapter().getView(5, null, cells);
		assertEquals("Like", ((TextView) like.findViewById(R.id.menu_bar_item_label)).getText().toString());
		like.performClick();
		assertTrue(shownMessage().matches("Thank you \\(\\d\\) Vote=1"));
		// Type 14 with its app not installed: a screen with the item's page.
		cells.getAdapter().getView(7, null, cells).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity app = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// The new screen's first content child wraps the WebView, and the shadow records the last
		// URL loaded into it.
		WebView web = InnerWebView.getWebView((InnerWebView) app.contentLayout.getChildAt(0));
		assertEquals(server.baseUrl() + "/web/page2.html", shadowOf(web).getLastLoadedUrl());
	}
}
