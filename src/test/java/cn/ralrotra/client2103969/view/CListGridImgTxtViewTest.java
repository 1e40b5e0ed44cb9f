package cn.ralrotra.client2103969.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StartupTest;
import cn.ralrotra.client2103969.StubServerRule;
import cn.ralrotra.client2103969.component.MyGridImageTextItem;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The image-and-text grid (list 901, mode 3) opened as ListPageLoadTask opens it in BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class CListGridImgTxtViewTest {
	/**
	 * Not static, so each test gets its own stub server; the second test stops and restarts it.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();

	/**
	 * The grid is the first child of the content layout on the screen openList builds for list 901
	 * in mode 3.
	 */
	private static CListGridImgTxtView open() throws Exception {
		return (CListGridImgTxtView) StartupTest.openList(901, 3, "Catalog").contentLayout.getChildAt(0);
	}

	private static GridView grid(CListGridImgTxtView view) {
		return (GridView) view.findViewById(R.id.grid_cells);
	}

	/**
	 * No view is passed in to recycle, so every call builds a fresh cell and the asserts read only
	 * what getView fills in.
	 */
	private static View cell(CListGridImgTxtView view, int position) {
		return grid(view).getAdapter().getView(position, null, grid(view));
	}

	private static String text(View cell, int id) {
		return ((TextView) cell.findViewById(id)).getText().toString();
	}

	private static void tapTab(CListGridImgTxtView view, int position) {
		GridView tabs = (GridView) view.findViewById(R.id.grid_tabs);
		tabs.getAdapter().getView(position, null, tabs).findViewById(R.id.ad_title).performClick();
	}

	/**
	 * The load tasks' progress dialogs are alert dialogs too. Counting them, or the dialog already
	 * in hand, would end a wait before the dialog under test appears.
	 */
	private static boolean dialogShown(AlertDialog other) {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		return latest != null && latest != other && !(latest instanceof android.app.ProgressDialog);
	}

	@Test
	public void showsTabsAndCellsPagesAndRunsAnItemsAction() throws Exception {
		final CListGridImgTxtView view = open();
		BaseActivity activity = CListGridImgTxtView.getActivity(view);
		// Page 1: ten cells, cards and plain ones, under the four tabs.
		assertEquals(10, grid(view).getAdapter().getCount());
		assertEquals(4, ((GridView) view.findViewById(R.id.grid_tabs)).getAdapter().getCount());
		assertEquals("Town map", text(cell(view, 0), R.id.item_title));
		assertEquals("¥9.90", text(cell(view, 0), R.id.item_price));
		assertEquals("New", text(cell(view, 0), R.id.item_label));
		MyGridImageTextItem plain = (MyGridImageTextItem) cell(view, 1);
		assertEquals("Hill map", plain.titleView.getText().toString());
		assertEquals("Walking routes", plain.summaryView.getText().toString());

		// Scrolling to the last row appends page 2, the last.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Selecting index 9, the last of the ten cells, is what asks for the next page. The idles
		// around it let the posted layout and scroll work run.
		grid(view).setSelection(9);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Page 2 loads off the main thread, so this waits for it: 10 cells from page 1 plus 2 from
		// page 2 gives 12.
		StartupTest.waitFor(() -> grid(view).getAdapter().getCount() == 12);
		assertEquals("Star map", text(cell(view, 11), R.id.item_title));

		// A tap on a plain cell's picture runs the item's action: the product page opens.
		((MyGridImageTextItem) cell(view, 1)).imageView.performClick();
		StartupTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertTrue(shadowOf(activity).getNextStartedActivity().hasExtra("HtmlPageInfo"));

		// A tab reloads the grid with its items only.
		tapTab(view, 2);
		StartupTest.waitFor(() -> grid(view).getAdapter().getCount() == 5);
		// The tab index tapped, 2, becomes the selected category.
		assertEquals(2, CListGridImgTxtView.getSelectedCategory(view));
		assertEquals("Tote bag", text(cell(view, 0), R.id.item_title));
	}

	@Test
	public void aFailedStatusOffersRetryAndAFailedLoadRetriesOrCloses() throws Exception {
		final CListGridImgTxtView view = open();
		BaseActivity activity = CListGridImgTxtView.getActivity(view);
		// A list that fails: its message, with retry, which (the server down) gives the error dialog.
		tapTab(view, 3);
		// Tab 3 points at list 999, which the server answers with a failed status. Its message
		// becomes the dialog title and item 0 is Retry.
		StartupTest.waitFor(() -> dialogShown(null));
		final AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No such list: 999", shadowOf(failed).getTitle().toString());
		assertEquals("Retry", shadowOf(failed).getItems()[0].toString());
		// With the server down, the retry fails to connect and shows the error dialog instead of
		// the status dialog.
		server.stop();
		shadowOf(failed).clickOnItem(0);
		StartupTest.waitFor(() -> dialogShown(failed));
		final AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// Retry with the server back loads the tab's list again, which fails again.
		server.start();
		// The error dialog's positive button retries the load of the same tab's list.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartupTest.waitFor(() -> dialogShown(error));
		assertEquals("No such list: 999", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The server down again: the error dialog's close button closes the screen.
		final AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		// Stopping the server again makes this retry fail too. The error dialog's negative button
		// then closes the screen.
		server.stop();
		shadowOf(again).clickOnItem(0);
		StartupTest.waitFor(() -> dialogShown(again));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The finish posted by the click has to run before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
