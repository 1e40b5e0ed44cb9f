/*
 * Exercises ShareActivity against the stub server. The activity is built with a content page's
 * ActionItem, title and picture URL in its intent, and the share list's rows are clicked through
 * ListView.performItemClick. The WeChat row yields a not-installed dialog. The Sina Weibo row
 * makes the activity start a BaseActivity carrying an ActionGroup share form and then finish; that
 * BaseActivity is then built from the captured intent and its form is submitted. The second test
 * sends an empty title and checks that the server's refusal is shown while the screen stays open.
 */
package cn.ralrotra.client2103969;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionGroup;
import unnamed.ActionItem;

/** Sharing a content page: the share list, WeChat not installed, and a share through the server. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	@Rule
	public final StubServerRule server = new StubServerRule();

	/**
	 * getLatestAlertDialog returns null until a dialog has been shown, so every caller first waits
	 * for a dialog before reading its message.
	 */
	private static String dialogMessage() {
		return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void shareListWeChatMissingAndServerShare() throws Exception {
		// As ShareClickListener opens it from the content page "About the town".
		ActionItem page = new ActionItem();
		page.type = 2;
		page.zid = 201;
		page.actionId = 2;
		page.title = "About the town";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
		intent.putExtra("ActionItem", page);
		intent.putExtra("Title", "About the town");
		// The picture URL is built from the stub server's address, so the later check on the
		// form's field compares the very same string.
		String picture = server.baseUrl() + "/utility/ImageShow.ashx?Url=/images/town.png&w=100";
		intent.putExtra("ImageURL", picture);
		final ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.shareList);
		// The rows fill in asynchronously; once there are four, index 0 is WeChat, 2 is Sina
		// Weibo, and 3 is the row the refusal test uses.
		waitFor(() -> list.getChildCount() == 4);
		assertEquals("WeChat friends", ((TextView) list.getChildAt(0).findViewById(R.id.shareItemLabel)).getText().toString());
		assertEquals("Sina Weibo", ((TextView) list.getChildAt(2).findViewById(R.id.shareItemLabel)).getText().toString());

		list.performItemClick(list.getChildAt(0), 0, 0);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("WeChat is not installed", dialogMessage());
		// Dismissed so that no dialog is left showing before the next share; the later wait also
		// filters on the message text, because the latest dialog is still this one until another
		// is shown.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		list.performItemClick(list.getChildAt(2), 2, 2);
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
		// For the Sina Weibo row, both the carried action's type and ShareType are 3.
		assertEquals(3, ((ActionItem) opened.getSerializableExtra("ActionItem")).type);
		assertEquals(3, opened.getIntExtra("ShareType", 0));
		ActionGroup group = (ActionGroup) opened.getSerializableExtra("ApiFormShowList");
		assertEquals("Share to Sina Weibo", group.title);
		// The share text is the page title, a space, and the page's address on the stub server.
		assertEquals("About the town " + server.baseUrl() + "/web/page1.html", group.status.message);
		assertEquals(4, group.actions.get(0).type);
		// The form's second field carries the picture URL unchanged from the ImageURL extra.
		assertEquals(picture, group.fields.get(1).value);
		// the share task finishes the screen right after it starts the next one, on its own thread
		waitFor(() -> activity.isFinishing());

		// The screen it opens shows the carried form, whose Send posts it.
		BaseActivity post = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
		// Send posts the carried form; the server's answer comes back as a dialog.
		post.findViewById(R.id.submit).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && dialogMessage().startsWith("Posted"));
		// The server's reply echoes the share index and the posted content, so the content must
		// equal the form's status message exactly.
		assertEquals("Posted to Sina Weibo (1) Content=" + group.status.message, dialogMessage());
	}

	@Test
	public void serverRefusalIsShown() throws Exception {
		// A post without a title (WeiboShareClickListener's format may give ""): the server refuses and says why.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
		// A blank ActionItem with an empty title is what the refusal case needs.
		intent.putExtra("ActionItem", new ActionItem());
		intent.putExtra("Title", "");
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.shareList);
		waitFor(() -> list.getChildCount() == 4);
		// The fourth row sends the empty title to the server.
		list.performItemClick(list.getChildAt(3), 3, 3);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && dialogMessage().startsWith("Nothing"));
		assertEquals("Nothing to share: the title is empty", dialogMessage());
		// Unlike the successful share, a refusal leaves the screen open.
		assertTrue(!activity.isFinishing());
	}
}
