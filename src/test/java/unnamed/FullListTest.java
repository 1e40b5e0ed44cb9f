/*
 * Opens list-mode 4 screens from the stub server and checks how their rows render, page in more
 * rows, run their actions and handle failures. open delegates to StartupTest.openList. list
 * reaches the ListView inside the screen's first content child, a CListFullView. Rows are built
 * straight from the adapter and clicked, and each click that starts a load is followed by a
 * waitFor on the adapter's contents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StartupTest;
import cn.ralrotra.client2103969.StubServerRule;
import cn.ralrotra.client2103969.view.CListFullView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The full list (listMode 4) opened as ListPageLoadTask opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FullListTest {
	/**
	 * A per-test rule, so each test gets its own server; the second test stops and restarts it.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();

	static BaseActivity open(int zid, int listMode) throws Exception {
		return StartupTest.openList(zid, listMode, "");
	}

	private static ListView list(BaseActivity activity) {
		return CListFullView.getListView((CListFullView) activity.contentLayout.getChildAt(0));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void cardsAndRowsPageOnAndRunTheirActions() throws Exception {
		BaseActivity activity = open(7401, 4);
		final ListView list = list(activity);
		// 11 rows: ten items at indexes 0 to 9 and the load-more row at 10.
		assertEquals(11, list.getAdapter().getCount());
		View card = list.getAdapter().getView(0, null, list);
		assertEquals("Sunrise over the harbour", text(card, R.id.card_text));
		// The repost label and its count are joined with no separator.
		assertEquals("Reposts5", text(card, R.id.card_repost_count));
		assertEquals(View.VISIBLE, card.findViewById(R.id.card_image).getVisibility());
		View quoting = list.getAdapter().getView(1, null, list);
		// A card quoting another post shows the quoted user between @ and :, and no image.
		assertEquals("@museum:", text(quoting, R.id.card_retweet_user));
		assertEquals(View.GONE, quoting.findViewById(R.id.card_image).getVisibility());
		assertEquals("Call", text(list.getAdapter().getView(2, null, list), R.id.item_action));

		// The last row loads the next, last page in place of itself.
		View more = list.getAdapter().getView(10, null, list);
		assertEquals("Load more", text(more, R.id.item_title));
		more.performClick();
		// Loading replaces the load-more row with three items, so 10 + 3 gives 13, and the last,
		// at index 12, is Notice 13.
		StartupTest.waitFor(() -> list.getAdapter().getCount() == 13);
		assertEquals("Notice 13", ((GalleryItem) list.getAdapter().getItem(12)).title);

		// A row runs its action; a row with several actions offers them.
		list.getAdapter().getView(5, null, list).performClick();
		// A plain row starts its action at once, with no wait needed, and the intent carries that
		// row's ActionItem.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("Notice 6", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
		list.getAdapter().getView(3, null, list).findViewById(R.id.item_action).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(4, chooser.getListView().getAdapter().getCount());
		// Two actions are offered too; a card of another kind shows as a plain row; a row's picture is its own.
		View two = list.getAdapter().getView(6, null, list).findViewById(R.id.item_action);
		assertEquals(View.VISIBLE, two.getVisibility());
		two.performClick();
		assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
		assertEquals("Notice 8", text(list.getAdapter().getView(7, null, list), R.id.item_title));
		View picture = list.getAdapter().getView(8, null, list).findViewById(R.id.item_grid_image);
		// The picture's URL is held as a tag on the image view under R.id.image_url.
		assertTrue(picture.getTag(R.id.image_url).toString().contains("/images/notice9_90x90.png"));
	}

	@Test
	public void imageRowsLoadTheirLinksFailuresShowTheirStatusAndTheErrorDialog() throws Exception {
		BaseActivity activity = open(7402, 4);
		final ListView list = list(activity);
		// Three image rows, whose action labels are each row's own text, such as About and >>.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("About", text(list.getAdapter().getView(0, null, list), R.id.list_action));
		assertEquals(">>", text(list.getAdapter().getView(2, null, list), R.id.list_action));
		// Row 0 loads its linked list into the same view, which then holds 11 rows, the first
		// being Harbour cam.
		list.getAdapter().getView(0, null, list).performClick();
		StartupTest.waitFor(() -> list.getAdapter().getCount() == 11);
		assertEquals("Harbour cam", ((GalleryItem) list.getAdapter().getItem(0)).title);

		// A link to a list the server does not have: its message replaces the list, with the status.
		activity = open(7402, 4);
		final ListView other = list(activity);
		other.getAdapter().getView(1, null, other).performClick();
		// A failed link replaces the data with a single map whose text is the server's message,
		// and shows a status dialog.
		StartupTest.waitFor(() -> other.getAdapter().getItem(0) instanceof Map);
		assertEquals(1, other.getAdapter().getCount());
		assertEquals("No such list: 7499", ((Map) other.getAdapter().getItem(0)).get("text"));
		final AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(status.isShowing());

		// With the server down, retry fails: the error dialog offers retry and close; close ends the screen.
		server.stop();
		// Row 0 of the status dialog retries. With the server stopped that fails, and the wait
		// ends when a different dialog, the error dialog, becomes the latest.
		status.getListView().performItemClick(null, 0, 0);
		StartupTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != status);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		server.start();
	}
}
