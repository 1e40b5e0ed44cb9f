/*
 * Calls the app's loaders directly in Robolectric, with no screen, against one StubServerRule
 * shared by the whole class. The tests cover list pages, HTML pages, action groups, module pages,
 * the home list and notices. Each call passes the arguments a load task would, so the results show
 * what those tasks receive. Two kinds of failure are told apart: a server answer that refuses,
 * with result.success false and the server's message, and a server that can't be reached, which
 * throws IOException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import cn.ralrotra.client2103969.StubServerRule;

import java.io.IOException;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loaders' round trip through the stub server, asked as the load tasks ask them. */
@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
	@ClassRule
	public static final StubServerRule server = new StubServerRule();

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Sets only the zid and actionId that the loaders read from the item. Every other field keeps
	 * its default.
	 */
	private static ActionItem action(int zid, int actionId) {
		ActionItem item = new ActionItem();
		item.zid = zid;
		item.actionId = actionId;
		return item;
	}

	@Test
	public void listPagesFollowOneAnother() throws Exception {
		// As ListPageLoadTask asks: page 1, the server's page size, no cache.
		GalleryData first = AppUtils.loadList(context(), action(101, 1), "", 1, 0, false);
		// List 101 gives pages of 10, 10 and 3 items, 23 in all, and only page 3 reports lastPage.
		// Different first titles on pages 1 and 2 show that the page number reaches the server.
		GalleryData second = AppUtils.loadList(context(), action(101, 1), "", 2, 0, false);
		GalleryData last = AppUtils.loadList(context(), action(101, 1), "", 3, 0, false);
		assertTrue(first.result.success);
		assertEquals(10, first.galleryItems.size());
		assertFalse(first.result.lastPage);
		assertEquals(10, second.galleryItems.size());
		assertFalse(first.galleryItems.get(0).title.equals(second.galleryItems.get(0).title));
		assertEquals(3, last.galleryItems.size());
		assertTrue(last.result.lastPage);
		// Items come back with their own actions, so a tap on one has something to run.
		assertFalse(first.galleryItems.get(0).actions.isEmpty());
	}

	@Test
	public void unknownIdsFailWithTheServersMessage() throws Exception {
		// An unknown id throws nothing. The loader returns an object whose result is unsuccessful
		// and carries the server's message word for word.
		GalleryData list = AppUtils.loadList(context(), action(999, 1), "", 1, 0, false);
		assertFalse(list.result.success);
		assertEquals("No such list: 999", list.result.message);
		// Zid 201 and action 9 are passed as separate numbers and again inside the ActionItem. The
		// message echoes them as 201/9.
		ContentPage page = AppUtils.loadHtmlPage(context(), 201, 9, "", "", 1, 0, "", "", 200, action(201, 9), false);
		assertFalse(page.result.success);
		assertEquals("No such page: 201/9", page.result.message);
	}

	@Test
	public void pagesGroupsAndModulePagesLoad() throws Exception {
		// As HtmlPageLoadTask, ActionLoadTask and ModulePageOpenTask ask.
		ContentPage page = AppUtils.loadHtmlPage(context(), 201, 1, "", "", 1, 0, "", "", 680, action(201, 1), false);
		assertTrue(page.result.success);
		assertFalse(page.heading.equals(""));
		assertFalse(page.elements.isEmpty());
		ActionGroup group = AppUtils.loadActionGroup(context(), 301, 1, "", "", action(301, 1), false);
		// For action groups the outcome is held in status, not result.
		assertTrue(group.status.success);
		assertEquals(1, group.id);
		assertFalse(group.actions.isEmpty());
		// Module pages are loaded by the page URL an action carries rather than by ids. Page ID=1
		// has 2 modules.
		ModulePage modules = AppUtils.loadModulePage(context(), "/content/ModulePage.aspx?ID=1", "");
		assertTrue(modules.result.success);
		assertEquals(2, modules.modules.size());
	}

	@Test
	public void homeAndNoticesLoadAsStartUpAsks() throws Exception {
		Context context = context();
		// The home URL is assembled by hand from AppConfig's base URL, page extension and URL
		// params, so a change to any of those changes the request these asserts check.
		String home = AppConfig.getBaseUrl(context, "") + "/content/ZIDList." + AppConfig.pageExtension + "?ZID=0&TEXTHTML=1&PicWidth=440"
				+ AppConfig.getUrlParams(context) + "&softsign=&AllowDynaPage=1&PageSize=20";
		// HttpHelper.request returns the raw answer, which the ZidListResult constructor parses.
		// The result holds 8 categories with News first, a webMode of 0 and a positive
		// adv.intervalMinutes.
		ZidListResult result = new ZidListResult(HttpHelper.request(context, home, 0, true, false));
		assertEquals(8, result.categories.size());
		assertEquals("News", result.categories.get(0).name);
		assertFalse(result.categories.get(0).items.isEmpty());
		assertEquals(0, result.webMode.mode);
		assertTrue(result.adv.intervalMinutes > 0);
		String notify = AppConfig.getBaseUrl(context, "") + "/utility/Notify." + AppConfig.pageExtension + "?LastID=1&PageSize=1"
				+ AppConfig.getUrlParams(context);
		// Asked with LastID=1 and PageSize=1, the server returns exactly one notice, with id 2.
		NotifyList notices = new NotifyList(HttpHelper.request(context, notify, 0, true, true));
		assertEquals(1, notices.items.size());
		assertEquals(2, notices.items.get(0).id);
		// A category that start-up has not read comes from the server when asked to fetch.
		AppConfig.categories = null;
		// With AppConfig.categories cleared, nothing read earlier is left, so the lookup can only
		// find News by fetching it.
		assertEquals("News", AppUtils.findCategory(context, result.categories.get(0).id, false, true).name);
	}

	@Test
	public void aServerThatIsDownThrows() throws Exception {
		// A stopped server makes loadList throw IOException instead of returning an unsuccessful
		// result. The finally block restarts the server whether or not the call threw, because the
		// other tests share this class rule.
		server.stop();
		try {
			AppUtils.loadList(context(), action(101, 1), "", 1, 0, false);
			// Runs only if loadList returns normally. The AssertionError it raises is not an
			// IOException, so the catch below does not swallow it.
			fail("expected the connection to fail");
		} catch (IOException expected) {
		} finally {
			server.start();
		}
	}
}
