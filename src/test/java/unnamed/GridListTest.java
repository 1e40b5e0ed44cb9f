/*
 * Drives the grid list screen in Robolectric against the StubServerRule. Each test opens the list
 * through FullListTest.open, then takes the CListGridView from the first child of contentLayout,
 * and from it the photo GridView and the category GridView. One test pages the grid, runs an
 * item's action and filters by a category. The other opens an album from the grid and checks that
 * the error dialog's positive button loads it again once the server is back. Asynchronous loads
 * are awaited with StartupTest.waitFor, not asserted at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StartupTest;
import cn.ralrotra.client2103969.StubServerRule;
import cn.ralrotra.client2103969.view.CListGridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The grid (listMode 1) opened as ListPageLoadTask opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class GridListTest {
	@Rule
	public final StubServerRule server = new StubServerRule();

	/**
	 * Casts the adapter's item to GalleryItem, which fits the paged list in the first test. The
	 * album's photos in the second test are read as GalleryImageItem instead.
	 */
	private static String title(GridView grid, int position) {
		return ((GalleryItem) grid.getAdapter().getItem(position)).title;
	}

	@Test
	public void gridPagesOnRunsAnItemAndShowsAChosenCategory() throws Exception {
		BaseActivity activity = FullListTest.open(8101, 1);
		CListGridView view = (CListGridView) activity.contentLayout.getChildAt(0);
		final GridView grid = CListGridView.getGridView(view);
		GridView categories = (GridView) view.findViewById(R.id.grid_categories);
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals(4, categories.getAdapter().getCount());

		// Scrolled to its end, the grid loads the next page.
		grid.setSelection(9);
		// The next page is appended, not swapped in, so the count grows from 10 to 20 and position
		// 19 holds the 20th photo.
		StartupTest.waitFor(() -> grid.getAdapter().getCount() == 20);
		assertEquals("Photo 20", title(grid, 19));

		// A cell built by the adapter is clicked. The started intent carries the item as the
		// serializable ActionItem extra, and its title matches the first grid entry.
		grid.getAdapter().getView(0, null, grid).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("Photo 1", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);

		// Museum: the grid shows its 8 photos, and its cell is highlighted.
		categories.getAdapter().getView(2, null, categories).findViewById(R.id.ad_title).performClick();
		// The category's items replace the paged grid, so the count drops from 20 to 8. Its first
		// two are Photo 1 and Photo 4, so the category holds a subset of the photos rather than a
		// new page.
		StartupTest.waitFor(() -> grid.getAdapter().getCount() == 8);
		assertEquals("Photo 1", title(grid, 0));
		assertEquals("Photo 4", title(grid, 1));
		// A fresh cell for position 2 is built after the click, so the highlight colour must come
		// from the adapter's state and not only from the view that was clicked.
		TextView museum = (TextView) categories.getAdapter().getView(2, null, categories).findViewById(R.id.ad_title);
		assertEquals(activity.getResources().getColor(R.color.dot_selected), museum.getCurrentTextColor());
	}

	@Test
	public void anAlbumShowsItsPhotosAndTheErrorDialogRetries() throws Exception {
		BaseActivity activity = FullListTest.open(8102, 1);
		CListGridView view = (CListGridView) activity.contentLayout.getChildAt(0);
		final GridView grid = CListGridView.getGridView(view);
		assertEquals(5, grid.getAdapter().getCount());
		// Clicking the first of the 5 entries opens its album in the same grid, so 5 entries
		// become 2 photos.
		grid.getAdapter().getView(0, null, grid).performClick();
		StartupTest.waitFor(() -> grid.getAdapter().getCount() == 2);
		assertEquals("Pier", ((GalleryImageItem) grid.getAdapter().getItem(1)).title);

		// With the server down the reload fails; retry, once it is back, loads the album again.
		final GalleryData shown = CListGridView.getResult(view);
		// The result captured just above lets the wait below tell a reloaded album from the old
		// one. The count alone can't, since it is 2 both before and after.
		server.stop();
		activity.refresh();
		// Polls until the dialog both has a positive button and is showing, because it appears
		// only when the failed load reports back.
		StartupTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// The server is restarted before retry is clicked, so the retried load can succeed.
		server.start();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click posted before the wait starts.
		shadowOf(Looper.getMainLooper()).idle();
		// Waits for a new result object and for loading to end together, so the asserts below read
		// the finished reload.
		StartupTest.waitFor(() -> CListGridView.getResult(view) != shown && !CListGridView.isLoading(view));
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Boats", ((GalleryImageItem) grid.getAdapter().getItem(0)).title);
	}
}
