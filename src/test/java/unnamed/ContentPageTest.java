/*
 * Opens a news article the way the article loader does: the page is fetched first, then
 * BaseActivity starts with it and the action's fields as extras. The tests check the HTML the
 * content view hands to its WebView. They then drive that view through its WebViewClient with
 * link: and action: URLs, through its back and forward buttons, and through the options menu for
 * night mode and font size. Page loads end asynchronously, so each step waits with waitFor. HTML
 * is read only from the shadow's last loadDataWithBaseURL call.
 */
package unnamed;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StubServerRule;
import cn.ralrotra.client2103969.WebPagesTest;
import cn.ralrotra.client2103969.view.ContentShowView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Opening an article (zid 201, action 1) as the app does: the content view renders the server's elements. */
@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {
	/**
	 * A class rule: one server starts once and serves every test here.
	 */
	@ClassRule
	public static final StubServerRule server = new StubServerRule();

	/** The screen HtmlPageLoadTask opens for the news article, with its content view. */
	private static ContentShowView open() throws Exception {
		// Builds the ActionItem that runs the article (type 2, zid 201, action 1, source 1).
		// loadHtmlPage returns the page itself, so it is in the intent before the activity starts,
		// as the loader would place it.
		Context context = RuntimeEnvironment.getApplication();
		ActionItem action = new ActionItem();
		action.type = 2;
		action.zid = 201;
		action.actionId = 1;
		action.sourceId = "1";
		action.pageType = 0;
		action.title = "Harbour festival opens";
		ContentPage page = AppUtils.loadHtmlPage(context, 201, 1, "1", "", 1, 0, "", "", 280, action, false);
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("HtmlPageInfo", page);
		intent.putExtra("ActionItem", action);
		intent.putExtra("ZID", action.zid);
		intent.putExtra("ActionID", action.actionId);
		intent.putExtra("SourceID", action.sourceId);
		intent.putExtra("ActionParam", action.actionParam);
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// A one-element array lets the lambda keep the view it found. The loop keeps the last
		// ContentShowView among the children. The wait ends only once that view has also rendered
		// HTML.
		final ContentShowView[] view = new ContentShowView[1];
		waitFor(() -> {
			for (int i = 0; i < activity.contentLayout.getChildCount(); i++) {
				if (activity.contentLayout.getChildAt(i) instanceof ContentShowView) {
					view[0] = (ContentShowView) activity.contentLayout.getChildAt(i);
				}
			}
			return view[0] != null && html(view[0]) != null;
		});
		return view[0];
	}

	private static WebView webView(ContentShowView view) {
		return (WebView) view.findViewById(R.id.wv);
	}

	/**
	 * Null until the WebView has been given data, which lets open poll on it. The data is the HTML
	 * string itself.
	 */
	private static String html(ContentShowView view) {
		return shadowOf(webView(view)).getLastLoadDataWithBaseURL() == null ? null
				: shadowOf(webView(view)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void anArticleShowsTheHtmlBuiltFromTheServersElements() throws Exception {
		ContentShowView view = open();
		// The page carries its heading text, bold text whose spaces became &nbsp;, the text
		// colour, an action link and a video link.
		String html = html(view);
		assertTrue(html.contains("Town news"));
		assertTrue(html.contains(":News desk"));
		assertTrue(html.contains("<strong>Every&nbsp;story&nbsp;of&nbsp;the&nbsp;news&nbsp;list&nbsp;opens&nbsp;this&nbsp;page.</strong>"));
		assertTrue(html.contains("color:#333333;"));
		// LimitWidth is the display width less 80 pixels; on a 320-pixel-wide display it would
		// read LimitWidth=240.
		assertTrue(html.contains("LimitWidth=" + (RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels - 80)));
		assertTrue(html.contains("<a href=\"action:2\">All&nbsp;the&nbsp;news</a>"));
		assertTrue(html.contains("<a href=\"video:/video/harbour.mp4\">"));
		assertTrue(WebPagesTest.alertConfirms(webView(view)));
	}

	@Test
	public void aFailedLoadOffersRetryAndAnArticleAfterARawPageGetsItsMenuBack() throws Exception {
		final ContentShowView view = open();
		BaseActivity activity = (BaseActivity) view.getContext();
		WebViewClient client = shadowOf(webView(view)).getWebViewClient();
		// With the current item's actionId at 99, the link:notice load ends in a list dialog.
		// Setting it back to 1 before clicking row 0, retry, lets the reload show the notice.
		ContentShowView.getCurrentItem(view).actionId = 99;
		client.shouldOverrideUrlLoading(webView(view), "link:notice");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		ContentShowView.getCurrentItem(view).actionId = 1;
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // retry
		waitFor(() -> html(view).contains("The quay is closed on Monday."));
		// Opening an article after the notice page brings the options menu back: item 1 is again
		// the font size entry.
		client.shouldOverrideUrlLoading(webView(view), "link:festival");
		waitFor(() -> html(view).contains("Festival programme"));
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertEquals(activity.getString(R.string.changeFontSize), menu.findItem(1).getTitle().toString());
	}

	@Test
	public void anActionLinkRunsThePagesAction() throws Exception {
		ContentShowView view = open();
		BaseActivity activity = (BaseActivity) view.getContext();
		// The page's first action is the view's own item, so "action:2" is the server's second action: the news list.
		assertTrue(shadowOf(webView(view)).getWebViewClient().shouldOverrideUrlLoading(webView(view), "action:2"));
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertTrue(opened.hasExtra("ListInfo"));
		// The list screen receives the action item with zid 101.
		assertEquals(101, ((ActionItem) opened.getSerializableExtra("ActionItem")).zid);
	}

	@Test
	public void aLinkedArticleRunsItsOwnActionsAndForwardGoesBackToIt() throws Exception {
		// Each article keeps its own actions. After link:festival, action:2 dials the festival
		// office, 10089, rather than opening the news list as it does on the first article. Back
		// and forward then move through the view's own history of pages.
		final ContentShowView view = open();
		BaseActivity activity = (BaseActivity) view.getContext();
		WebViewClient client = shadowOf(webView(view)).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(webView(view), "link:festival"));
		waitFor(() -> html(view).contains("Festival programme"));
		// Its "action:2" is its own second action: the festival office's number.
		client.shouldOverrideUrlLoading(webView(view), "action:2");
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("tel:10089", shadowOf(activity).getNextStartedActivity().getDataString());
		view.findViewById(R.id.back).performClick();
		waitFor(() -> html(view).contains("Town news"));
		view.findViewById(R.id.forward).performClick();
		waitFor(() -> html(view).contains("Festival programme"));
	}

	@Test
	public void theNightModeMenuItemReloadsInNightColoursAndIsRemembered() throws Exception {
		final ContentShowView view = open();
		BaseActivity activity = (BaseActivity) view.getContext();
		// A fresh article starts on a white background.
		assertTrue(html(view).contains("background-color:#ffffff"));
		RoboMenu menu = new RoboMenu(activity);
		// Item 5, the night mode entry, exists after onPrepareOptionsMenu alone; clicking it runs
		// its listener, which reloads in black and stores NightMode=true in the htmlshow
		// preferences.
		activity.onPrepareOptionsMenu(menu);
		((RoboMenuItem) menu.findItem(5)).click();
		waitFor(() -> html(view).contains("background-color:#000000"));
		assertTrue(activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getBoolean("NightMode", false));
		// An article opened later shows in night colours at once.
		assertTrue(html(open()).contains("background-color:#000000"));
	}

	@Test
	public void fontSizeShowsOnlyItsDialogAndPagesStaysInTheMenu() throws Exception {
		// Item 0 of the prepared menu has to remain the pages entry, even with the font size item
		// present.
		BaseActivity activity = (BaseActivity) open().getContext();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertEquals(activity.getString(R.string.menu_pages), menu.getItem(0).getTitle().toString());
		// As the framework runs a tap: the item's listener, which returns false, then the activity.
		RoboMenuItem fontSize = (RoboMenuItem) menu.findItem(1);
		fontSize.click();
		// The activity's own handling opens the font size dialog, and its title confirms that this
		// dialog is the latest one shown.
		activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, fontSize);
		assertEquals(activity.getString(R.string.changeFontSize), shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
