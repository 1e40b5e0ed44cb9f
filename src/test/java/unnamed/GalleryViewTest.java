/*
 * Opens the gallery list for zid 102 and checks how its cells render. It also covers paging when
 * the last item is selected, the tap action, and the category list that swaps the gallery to
 * thumbnails and back. The last tests cover a refused page and a stopped server. Screens come from
 * StartupTest.openList, and the gallery and category list are found by id. The adapter switches
 * between GalleryAdapter and GalleryImageAdapter, so the tests wait on its class or its count
 * while loads finish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StartupTest;
import cn.ralrotra.client2103969.StubServerRule;
import cn.ralrotra.client2103969.view.CListGalleryView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The gallery list (zid 102, listMode 2) opened as ListPageLoadTask opens it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewTest {
	/**
	 * A per-test rule, so a server stopped in one test leaves the next test a running one.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();

	private BaseActivity open() throws Exception {
		return StartupTest.openList(102, 2, "Photo grid");
	}

	/**
	 * A hidden field reads as "", so a cell with no original price compares equal to the empty
	 * string.
	 */
	private static String text(View cell, int id) {
		TextView view = (TextView) cell.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	@Test
	public void showsPagesCategoriesAndThumbnails() throws Exception {
		BaseActivity activity = open();
		final Gallery gallery = (Gallery) activity.findViewById(R.id.gallery_view);
		// Page 1 holds ten items. Selecting index 9, the last, loads page 2, which adds two for a
		// total of 12.
		assertEquals(10, gallery.getAdapter().getCount());
		View banner = gallery.getAdapter().getView(0, null, gallery);
		assertEquals("Town map", text(banner, R.id.list_title));
		// Prices show with the currency sign and two decimals, for both the current and the
		// original price.
		assertEquals("¥9.90", text(banner, R.id.goods_price));
		assertEquals("¥12.00", text(banner, R.id.goods_original_price));
		assertEquals("", text(gallery.getAdapter().getView(1, null, gallery), R.id.goods_original_price));
		View entry = gallery.getAdapter().getView(3, null, gallery);
		assertEquals("Main square", text(entry, R.id.gallery_item_title));
		assertEquals("Market on Saturday", text(entry, R.id.list_subtitle));

		// Selecting the last item of page 1 loads page 2.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 9, 9);
		StartupTest.waitFor(() -> gallery.getAdapter().getCount() == 12);
		assertEquals("Postcards", text(gallery.getAdapter().getView(11, null, gallery), R.id.list_title));

		// A tap runs the item's selected action (buy), not its first.
		gallery.performItemClick(null, 1, 1);
		assertEquals(PaylistActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// A category shows its thumbnails; a thumbnail shows its items.
		ListView categories = (ListView) activity.findViewById(R.id.gallery_categories);
		View row = categories.getAdapter().getView(0, null, categories);
		assertEquals("Postcards by theme", text(row, R.id.ad_title));
		// Clicking a category's title loads its thumbnails into a GalleryImageAdapter. Clicking a
		// thumbnail swaps back to a GalleryAdapter of that thumbnail's items.
		row.findViewById(R.id.ad_title).performClick();
		StartupTest.waitFor(() -> gallery.getAdapter() instanceof GalleryImageAdapter);
		assertEquals(2, gallery.getAdapter().getCount());
		gallery.getAdapter().getView(0, null, gallery).performClick();
		StartupTest.waitFor(() -> gallery.getAdapter() instanceof GalleryAdapter);
		assertEquals(2, gallery.getAdapter().getCount());
		assertEquals("Harbour card", text(gallery.getAdapter().getView(0, null, gallery), R.id.list_title));
		// The second item's title shows in gallery_item_title, not list_title, as with entry 3
		// above.
		assertEquals("Beach card", text(gallery.getAdapter().getView(1, null, gallery), R.id.gallery_item_title));
	}

	@Test
	public void aGalleryOfThumbnailsLoadsItsNextPage() throws Exception {
		// Opened directly as a gallery of thumbnails, zid 113 also pages from 10 to 12 when its
		// last item is selected.
		BaseActivity activity = StartupTest.openList(113, 2, "Postcards by place");
		final Gallery gallery = (Gallery) activity.findViewById(R.id.gallery_view);
		assertEquals(10, gallery.getAdapter().getCount());
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 9, 9);
		StartupTest.waitFor(() -> gallery.getAdapter().getCount() == 12);
	}

	@Test
	public void aRefusedPageShowsItsMessageAndEndsTheLoad() throws Exception {
		BaseActivity activity = open();
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery_view);
		CListGalleryView view = (CListGalleryView) activity.contentLayout.getChildAt(0);
		// Pointing the view's request at zid 199 makes the next page a refused one. Its message
		// becomes the dialog's title, and the view's loading flag is cleared afterwards.
		CListGalleryView.getRequest(view).zid = 199;
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 9, 9);
		StartupTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("No such list: 199", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertFalse(CListGalleryView.isLoading(view));
	}

	/** With the server down, reload shows the error dialog: retry loads once the server is back, exit closes the screen. */
	@Test
	public void serverDownRetriesOrExits() throws Exception {
		final BaseActivity activity = open();
		final Gallery gallery = (Gallery) activity.findViewById(R.id.gallery_view);
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 9, 9);
		// A second page is loaded first, so the later return to 10 rows shows that the reload
		// restarted at page 1.
		StartupTest.waitFor(() -> gallery.getAdapter().getCount() == 12);
		server.stop();
		// reset drops the dialogs recorded so far, so the wait below finds the error dialog of
		// this reload.
		ShadowAlertDialog.reset();
		activity.refresh();
		StartupTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.net_retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		server.start();
		ShadowAlertDialog.reset();
		// Retry runs after the server restarts, so this reload succeeds.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The reload starts again from page 1.
		StartupTest.waitFor(() -> gallery.getAdapter().getCount() == 10);

		server.stop();
		ShadowAlertDialog.reset();
		activity.refresh();
		StartupTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		// The negative button is exit: it finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StartupTest.waitFor(activity::isFinishing);
		server.start();
	}
}
