package cn.ralrotra.client2103969.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StartupTest;
import cn.ralrotra.client2103969.StubServerRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The list view (list 601, mode 5) opened as ListPageLoadTask opens it in BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class CListViewTest {
	/**
	 * Not static, so each test gets its own stub server; the second test stops and restarts it.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();

	private static CListView open() throws Exception {
		return (CListView) StartupTest.openList(601, 5, "Gallery of goods").contentLayout.getChildAt(0);
	}

	private static ListView rows(CListView view) {
		return (ListView) view.findViewById(R.id.list_rows);
	}

	/**
	 * No view is passed in to recycle, so each call builds a fresh row from the item at that
	 * position.
	 */
	private static View row(CListView view, int position) {
		return rows(view).getAdapter().getView(position, null, rows(view));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the title of the category at position in the category row. */
	private static void tapCategory(CListView view, int position) {
		GridView categories = (GridView) view.findViewById(R.id.list_categories);
		categories.getAdapter().getView(position, null, categories).findViewById(R.id.ad_title).performClick();
	}

	/**
	 * Runs 100 ms of main looper time so posted layout and scroll callbacks happen before the next
	 * step.
	 */
	private static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void showsPagesCategoriesAndRunsAnItemsAction() throws Exception {
		final CListView view = open();
		BaseActivity activity = CListView.getActivity(view);
		// Page 1: ten rows of every kind, and the loading row, under the header and the category row.
		assertEquals(11, rows(view).getAdapter().getCount());
		assertEquals("Goods from the town shops", ((TextView) view.findViewById(R.id.list_header)).getText().toString());
		assertEquals(4, ((GridView) view.findViewById(R.id.list_categories)).getAdapter().getCount());
		assertEquals("Town mug", text(row(view, 0), R.id.title));
		assertEquals("¥6.50", text(row(view, 0), R.id.price));
		assertEquals("Sale", text(row(view, 0), R.id.tag));
		assertEquals("http://shop.example/harbour", text(row(view, 1), R.id.url));
		assertEquals("cycling, bikes", text(row(view, 2), R.id.func_description));
		assertEquals("Ceramic cup", text(row(view, 3), R.id.title));
		assertEquals("Loading...", text(row(view, 10), R.id.title));

		// Scrolling to the last row appends page 2, the last.
		settle();
		// Index 10 is the loading row; bringing it into view asks for page 2.
		rows(view).setSelection(10);
		settle();
		// 14 rows is 10 from page 1 and 4 from page 2. Because page 2 is the last, no loading row
		// follows them, so row 13 is an item.
		StartupTest.waitFor(() -> rows(view).getAdapter().getCount() == 14);
		assertEquals("Gift box", text(row(view, 13), R.id.title));
		assertEquals(">>", text(row(view, 13), R.id.function_button));
		// Two actions are offered too; a row shown again for another item takes that item's button.
		assertEquals(View.VISIBLE, row(view, 12).findViewById(R.id.function_button).getVisibility());
		// Row 3, which shows a "Buy" button, is reused here for position 13. The reused row must
		// show item 13's ">>" and not keep row 3's label.
		assertEquals(">>", text(rows(view).getAdapter().getView(13, row(view, 3), rows(view)), R.id.function_button));

		// An item's button runs its action: the product page opens.
		Button buy = (Button) row(view, 3).findViewById(R.id.function_button);
		assertEquals("Buy", buy.getText().toString());
		buy.performClick();
		StartupTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertTrue(shadowOf(activity).getNextStartedActivity().hasExtra("HtmlPageInfo"));

		// A category reloads the list with its items only.
		tapCategory(view, 1);
		StartupTest.waitFor(() -> rows(view).getAdapter().getCount() == 7);
		assertEquals(1, CListView.getSelectedCategory(view));

		// The sections category shows image records; a section narrows them to its own.
		tapCategory(view, 2);
		StartupTest.waitFor(() -> rows(view).getAdapter().getCount() == 11);
		assertEquals("Kitchen", text(row(view, 0), R.id.title));
		// The loading row, shown in a row that showed a section, shows none of that section's icon or button.
		View loading = rows(view).getAdapter().getView(10, row(view, 2), rows(view));
		assertEquals("Loading...", text(loading, R.id.title));
		assertEquals(View.GONE, loading.findViewById(R.id.icon_item).getVisibility());
		assertEquals(View.GONE, loading.findViewById(R.id.function_button).getVisibility());
		// Tapping a section narrows the list to that section's records, which is the 2 rows
		// counted next.
		row(view, 0).performClick();
		StartupTest.waitFor(() -> rows(view).getAdapter().getCount() == 2);
		assertEquals("Cups", text(row(view, 0), R.id.title));
	}
	@Test
	public void aFailedStatusShowsItsMessageAndAFailedLoadRetriesOrCloses() throws Exception {
		final CListView view = open();
		BaseActivity activity = CListView.getActivity(view);
		// The server down: the menu's reload offers retry and close; retry, with the server back, loads page 1.
		server.stop();
		// The reload fails to connect and shows the error dialog, whose positive button retries.
		activity.refresh();
		StartupTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		server.start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The row count was already 11 before the reload, so the count alone would pass at once.
		// Page 1 with loading cleared shows the retried load has finished.
		StartupTest.waitFor(() -> CListView.getPage(view) == 1 && !CListView.isLoading(view)
				&& rows(view).getAdapter().getCount() == 11);
		// A list that fails: its message is the only row, and the dialog offers retry.
		ShadowDialog.reset();
		tapCategory(view, 3);
		// The failed list's message replaces the rows, so exactly one row is left and it holds the
		// message.
		StartupTest.waitFor(() -> rows(view).getAdapter().getCount() == 1
				&& ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		assertEquals("No such list: 699", text(row(view, 0), R.id.text));
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Retry", shadowOf(failed).getItems()[0].toString());
		// Retry with the server down again: the error dialog's close button closes the screen.
		server.stop();
		shadowOf(failed).clickOnItem(0);
		StartupTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		// With the server down the retry ends in the error dialog; its negative button finishes
		// the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
