/*
 * Checks, without a server, the rules the loaders and pages share. These are response parsing into
 * PageResult, the query string and image URL builders, how handleUrl classifies links, and lookups
 * of actions and categories in AppConfig.categories. Each test sets the static AppConfig fields it
 * reads before calling the code that uses them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.ralrotra.client2103969.ImageViewerActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules that the loaders and the pages rest on: reading a response, URLs, links, lookups. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void responseStatusAndFields() throws Exception {
		// status 1 gives success and lastPage "0" gives false. The title's entity is unescaped,
		// and each action element becomes an ActionItem with its zid.
		PageResult ok = new PageResult(PageResult.parse("<response status=\"1\" lastPage=\"0\"><title>Long &amp; late</title><action type=\"3\" zid=\"7\"/></response>"));
		assertTrue(ok.success);
		assertFalse(ok.lastPage);
		assertEquals("Long & late", ok.title);
		assertEquals(7, ok.actions.get(0).zid);
		// A failed response with no lastPage attribute reads as the last page, and message carries
		// the server's text.
		PageResult failed = new PageResult(PageResult.parse("<response status=\"0\" message=\"No such list: 9\"/>"));
		assertFalse(failed.success);
		assertTrue(failed.lastPage);
		assertEquals("No such list: 9", failed.message);
		// A body that is not XML makes parse throw instead of producing a failed result.
		try {
			PageResult.parse("Service Unavailable");
			throw new AssertionError("a body that is not XML must throw");
		} catch (Exception expected) {
		}
	}

	@Test
	public void requestParametersAndImageUrls() {
		// The space in the login string is encoded as %20. The empty session ID gives an empty
		// value, and the location "31.2,121.5" splits at the comma into Lat and Lng.
		AppConfig.loginString = "u1 x";
		AppConfig.sessionId = "";
		AppConfig.location = "31.2,121.5";
		assertEquals("&SoftID=2103969&LoginStr=u1%20x&SessionID=&Lat=31.2&Lng=121.5", AppConfig.getUrlParams(context));
		// An empty location still emits both keys, each with an empty value.
		AppConfig.location = "";
		assertTrue(AppConfig.getUrlParams(context).endsWith("&Lat=&Lng="));
		// {0} becomes width x height, so 64 and 48 give 64x48, and a path beginning with / is
		// prefixed with the base URL. An empty pattern gives an empty string.
		assertEquals(AppConfig.getBaseUrl(context, "") + "/images/icon3_64x48.png", AppUtils.getImageUrl(context, "/images/icon3_{0}.png", 64, 48));
		assertEquals("", AppUtils.getImageUrl(context, "", 64, 64));
	}

	@Test
	public void linksInPages() {
		// action: links and a Jump.aspx link's ActionGroup parameter both yield their value as a
		// string. The group link is handled in the app, not loaded in the WebView. An ordinary
		// http page is loaded there, and a mailto link is neither.
		UrlResult action = AppUtils.handleUrl(context, "action:2");
		assertSame(UrlActionType.ACTION, action.type);
		assertEquals("2", action.value);
		UrlResult group = AppUtils.handleUrl(context, "http://127.0.0.1:8180/Jump.aspx?ActionGroup=5");
		assertSame(UrlActionType.ACTIONGROUP, group.type);
		assertEquals("5", group.value);
		assertFalse(group.loadInWebView);
		assertTrue(AppUtils.handleUrl(context, "http://127.0.0.1:8180/web/page1.html").loadInWebView);
		UrlResult other = AppUtils.handleUrl(context, "mailto:a@b.example");
		assertSame(UrlActionType.NONE, other.type);
		assertFalse(other.loadInWebView);
	}

	@Test
	public void aPictureLinkOpensTheViewerOnceAgreed() {
		// An img: link asks first: handleUrl returns NONE and shows a dialog. Only its positive
		// button starts ImageViewerActivity, with the URL minus the img: prefix as SourceID.
		// Idling the main looper lets the click's posted work run before the intent is read.
		Activity page = Robolectric.buildActivity(Activity.class).setup().get();
		assertSame(UrlActionType.NONE, AppUtils.handleUrl(page, "img:http://127.0.0.1:8180/images/town_480x320.png").type);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent viewer = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("http://127.0.0.1:8180/images/town_480x320.png", viewer.getStringExtra("SourceID"));
	}

	@Test
	public void findingActionsAndCategories() throws Exception {
		// One category holds id 7 with actionId 70 and id 8 with actionId 7. With false, lookup 7
		// matches by id and finds the first. With true it matches by actionId and finds the
		// second, together with its category. A miss gives a null first rather than throwing, and
		// findCategory finds id 4 but returns null for 5.
		ZidListResult home = new ZidListResult("<response status=\"1\"><category id=\"4\" name=\"Shop\">"
				+ "<action id=\"7\" actionId=\"70\" type=\"15\"/><action id=\"8\" actionId=\"7\" type=\"1\"/></category></response>");
		AppConfig.categories = new ArrayList(home.categories);
		assertEquals(7, AppUtils.findActionItem(context, false, 7).first.id);
		assertEquals(8, AppUtils.findActionItem(context, true, 7).first.id);
		assertEquals("Shop", AppUtils.findActionItem(context, true, 7).second.name);
		assertNull(AppUtils.findActionItem(context, false, 9).first);
		assertEquals("Shop", AppUtils.findCategory(context, 4, true, false).name);
		assertNull(AppUtils.findCategory(context, 5, true, false));
	}
}
