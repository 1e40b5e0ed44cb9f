/*
 * Covers the web screens. The first test follows the home screen's Web icon into BaseActivity
 * hosting InnerWebView, then calls the WebView client's callbacks directly as a WebView would and
 * checks the title, reload, link handling and back. The second builds HtmlModeActivity and
 * PhoneGap from a WebModeInfo and checks the URL each one loads. alertConfirms is shared with
 * StartupTest for the home screen's banner.
 */
package cn.ralrotra.client2103969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import cn.ralrotra.client2103969.view.InnerWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.WebModeInfo;

/** A web link action in InnerWebView; the HTML mode and the PhoneGap mode. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	@Rule
	public final StubServerRule server = new StubServerRule();

	/** A page of web calls alert() through its chrome client; true when the dialog's button confirms it, so the page's script goes on. */
	public static boolean alertConfirms(WebView web) {
		final boolean[] confirmed = new boolean[1];
		// The receiver runs when the result is confirmed or cancelled, so the flag shows that the
		// client answered at all, and getResult tells confirm from cancel.
		JsResult result = new JsResult(done -> confirmed[0] = true);
		// Returning true from onJsAlert means the client handles the alert itself by showing its
		// own dialog.
		assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Saved", result));
		// In the client's dialog, the negative button is the one that confirms the alert.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling lets the click's handler run before the flags are read.
		shadowOf(Looper.getMainLooper()).idle();
		return confirmed[0] && result.getResult();
	}

	@Test
	public void aWebLinkOpensItsPageAndALinkRunsItsAction() throws Exception {
		main home = StartupTest.startHome();
		GridView icons = main.getIconMenu(home);
		// The grid's seventh icon is Web; its intent is read at once and built into the activity
		// below.
		icons.performItemClick(icons.getChildAt(6), 6, 6); // "Web": its first action is the town's web page (type 10)
		Intent intent = shadowOf(home).getNextStartedActivity();
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// InnerWebView is the first child of the content layout.
		InnerWebView page = (InnerWebView) activity.contentLayout.getChildAt(0);
		WebView web = InnerWebView.getWebView(page);
		assertEquals(server.baseUrl() + "/web/page1.html", shadowOf(web).getLastLoadedUrl());

		WebViewClient client = shadowOf(web).getWebViewClient();
		// The client is told the page finished, as the real WebView would after loading.
		client.onPageFinished(web, shadowOf(web).getLastLoadedUrl()); // as the WebView reports it
		// The page title is copied from the web view to the activity's title and its pageTitle
		// field.
		StartupTest.waitFor(() -> activity.getTitle().toString().equals(web.getTitle()));
		assertEquals(web.getTitle(), activity.pageTitle);

		activity.findViewById(R.id.reload_button).performClick();
		// One click on the reload button gives exactly one reload call.
		assertEquals(1, shadowOf(web).getReloadInvocations());
		assertTrue(alertConfirms(web));

		// false means the WebView loads this ordinary page itself.
		assertFalse(client.shouldOverrideUrlLoading(web, server.baseUrl() + "/web/page2.html"));
		// The page's link to the action group of category 6 ("Services"): its first action, the feedback form.
		assertTrue(client.shouldOverrideUrlLoading(web, server.baseUrl() + "/content/Jump.aspx?ActionGroup=6"));
		// The jump link's action starts a screen asynchronously, so the started intent is awaited.
		StartupTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent form = shadowOf(activity).getNextStartedActivity();
		assertEquals("Send feedback", ((unnamed.ActionGroup) form.getSerializableExtra("ApiFormShowList")).title);

		// No history: back closes the page.
		activity.findViewById(R.id.back_button).performClick();
		// With no history in the web view, back finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theWebModesOpenTheSiteOrTheBundledStartPage() throws Exception {
		WebModeInfo info = new WebModeInfo();
		info.mode = 1;
		// In mode 1 the start page is a server path, loaded relative to the stub server's address.
		info.startPage = "/web/site.html";
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class,
				new Intent().putExtra("WebModeInfo", info)).setup().get();
		assertEquals(server.baseUrl() + "/web/site.html", shadowOf(html.webView).getLastLoadedUrl());
		// Back on the site's page asks whether to exit instead of closing at once.
		html.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(html.getString(R.string.dialog_exit), shadowOf(exit).getMessage().toString());

		info.mode = 2;
		info.startPage = "index.html";
		// In mode 2 the start page is relative to the bundled www assets, and the full file URL
		// goes in the url extra.
		Intent intent = new Intent().putExtra("WebModeInfo", info).putExtra("url", "file:///android_asset/www/" + info.startPage);
		PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		WebView web = (WebView) gap.findViewById(R.id.webview);
		assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
		// The www asset folder is bundled and not empty, so the start page has files behind it.
		assertTrue(gap.getAssets().list("www").length > 0);
	}
}
