/*
 * Opens the product and person screens in Robolectric the way HtmlPageLoadTask starts them, with a
 * StubServerRule serving their data, and checks what they show and which intents their taps start.
 * open builds the launch intent, starts a BaseActivity with it, stores that activity in the shared
 * field and polls until the embedded page view is filled; view, text and tap then all read that
 * activity. The last test drives the error dialogs by changing the view's action id and by
 * stopping and starting the server, so its steps only work in the order written.
 */
package unnamed;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.ralrotra.client2103969.AlbumActivity;
import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.ShareActivity;
import cn.ralrotra.client2103969.view.CommodityDetailPageView;
import cn.ralrotra.client2103969.view.PersonDetailPageView;
import cn.ralrotra.client2103969.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


/** The product page (201/3, pageType 2) and the person page (201/5, pageType 301), opened as HtmlPageLoadTask opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProductPersonPageTest {
	/**
	 * Tests call server.stop() and server.start() on this rule to make loads fail and then succeed
	 * again.
	 */
	@Rule
	public final StubServerRule server = new StubServerRule();
	/**
	 * The screen from the latest open call; each open replaces it, and view and tap always look at
	 * the current one.
	 */
	private BaseActivity activity;

	/** The screen with the extras HtmlPageLoadTask puts; returns its embedded view once filled. */
	private <T extends View> T open(int actionId, int pageType, Class<T> type) throws Exception {
		// This first activity only serves as the context for loadHtmlPage and the intent; the page
		// under test is the second activity built below.
		BaseActivity context = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		// With type 2 and zid 201, open(3, 2, ...) gives the product 201/3 and open(5, 301, ...)
		// the person 201/5.
		action.type = 2;
		action.zid = 201;
		action.actionId = actionId;
		action.pageType = pageType;
		Intent intent = new Intent(context, BaseActivity.class);
		// The page info and the action travel as the two extras "HtmlPageInfo" and "ActionItem",
		// the pair the screen expects.
		intent.putExtra("HtmlPageInfo", AppUtils.loadHtmlPage(context, 201, actionId, "", "", 1, 0, "", "", 200, action, true));
		intent.putExtra("ActionItem", action);
		activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// Polls until the view exists and its main block is visible, so the asserts never read an
		// unfilled page. The block is commodity_page for CommodityDetailPageView and person_info
		// for any other type.
		waitFor(() -> view(type) != null && view(type).findViewById(type == CommodityDetailPageView.class ? R.id.commodity_page : R.id.person_info).getVisibility() == View.VISIBLE);
		return view(type);
	}

	/**
	 * Scans only the direct children of contentLayout and returns the first one of the given type;
	 * it returns null while the view has not been added.
	 */
	private <T extends View> T view(Class<T> type) {
		ViewGroup content = activity.contentLayout;
		for (int i = 0; i < content.getChildCount(); i++) {
			if (type.isInstance(content.getChildAt(i))) {
				return type.cast(content.getChildAt(i));
			}
		}
		return null;
	}

	/**
	 * The id must name a TextView inside view; any other view type throws ClassCastException.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps a view and returns the intent it started. */
	private Intent tap(View view) throws Exception {
		// peekNextStartedActivity leaves the intent queued while polling; getNextStartedActivity
		// then removes it, so the next tap waits for a new one.
		view.performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void theProductShowsTheServersDataAndItsButtonsRunTheirActions() throws Exception {
		CommodityDetailPageView view = open(3, 2, CommodityDetailPageView.class);
		assertEquals("Harbour boat tour", text(view, R.id.commodity_title));
		// Price and note are joined with one space, e.g. "15.00" + " " + "per person".
		assertEquals("15.00 per person", text(view, R.id.commodity_price) + " " + text(view, R.id.commodity_price_note));
		TextView original = (TextView) view.findViewById(R.id.commodity_original_price);
		assertEquals("20.00", original.getText().toString());
		// The original price counts as struck through only when the paint carries the
		// strike-through flag bit.
		assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("Bring a warm coat.", text(view, R.id.commodity_notice));
		assertEquals("Buy now", text(view, R.id.commodity_buy_text));
		assertEquals("Get 2.00 off", text(view, R.id.commodity_coupon_text));
		assertEquals("Harbour tours", text(view, R.id.commodity_shop_name));
		assertEquals("Free cancellation", text(view, R.id.commodity_service_title));
		ListAdapter grid = CommodityDetailPageView.getImagesGrid(view).getAdapter();
		assertEquals(3, grid.getCount());
		// getView with a null convertView inflates a new cell for item 1, the second of the 3
		// images.
		View cell = grid.getView(1, null, CommodityDetailPageView.getImagesGrid(view));
		assertEquals("The lighthouse", text(cell, R.id.image_item_title));

		assertEquals(PaylistActivity.class.getName(), tap(view.findViewById(R.id.commodity_buy)).getComponent().getClassName());
		assertEquals("http://127.0.0.1:8180/web/page1.html", tap(view.findViewById(R.id.commodity_coupon)).getStringExtra("SourceID"));
		assertEquals("http://127.0.0.1:8180/web/page2.html", tap(view.findViewById(R.id.commodity_shop_entry)).getDataString());
		assertEquals("tel:10020", tap(view.findViewById(R.id.commodity_service)).getDataString());
		Intent album = tap(view.findViewById(R.id.commodity_main_image));
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		// Index 1 of piclist matches grid cell 1, so tapping that cell at the end must give the
		// same URL.
		assertEquals("http://127.0.0.1:8180/images/boat2_{0}.png", album.getStringArrayExtra("piclist")[1]);
		Intent share = tap(view.findViewById(R.id.commodity_share));
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Harbour boat tour", share.getStringExtra("Title"));
		// The cell comes straight from the adapter and is not attached to the grid, yet its click
		// still starts an activity.
		assertEquals("http://127.0.0.1:8180/images/boat2_{0}.png", tap(cell).getStringExtra("SourceID"));
	}

	@Test
	public void aProductWithoutPicturesOrInfoShowsItsPage() throws Exception {
		CommodityDetailPageView view = open(7, 2, CommodityDetailPageView.class);
		assertEquals("Gift voucher", text(view, R.id.commodity_title));
		assertEquals("Good for any tour.", text(view, R.id.commodity_notice));
		// Page 8 asserts nothing: it passes once the wait in open sees its commodity_page block
		// visible.
		open(8, 2, CommodityDetailPageView.class);
	}

	@Test
	public void thePersonShowsProfileAndFeedAndItsButtonsRunTheirActions() throws Exception {
		PersonDetailPageView view = open(5, 301, PersonDetailPageView.class);
		assertEquals("Anna", text(view, R.id.person_nickname));
		assertEquals("Town guide", text(view, R.id.person_subtitle));
		// Count and label are joined with a space, e.g. "12" + " " + "Posts".
		assertEquals("12 Posts", text(view, R.id.person_stat1_count) + " " + text(view, R.id.person_stat1_label));
		assertEquals("120 Followers", text(view, R.id.person_stat2_count) + " " + text(view, R.id.person_stat2_label));
		assertEquals("Follow", text(view, R.id.person_primary_button));
		assertEquals("Call", text(view, R.id.person_secondary_button));
		ListAdapter feed = PersonDetailPageView.getFeedList(view).getAdapter();
		assertEquals(3, feed.getCount());
		View row = feed.getView(1, null, PersonDetailPageView.getFeedList(view));
		assertEquals("Worth a read before the tour:", text(row, R.id.TextView06));
		assertEquals(View.VISIBLE, row.findViewById(R.id.LinearLayout03).getVisibility());
		assertEquals("Ten walks in the hills", text(row, R.id.TextView09));

		assertEquals("tel:10000", tap(view.findViewById(R.id.person_secondary_button)).getDataString());
		assertEquals("http://127.0.0.1:8180/web/page1.html", tap(view.findViewById(R.id.person_stat2)).getStringExtra("SourceID"));
		// The "more" intent already carries the first feed page, 10 items with lastPage false,
		// next to the list's ActionItem.
		Intent more = tap(view.findViewById(R.id.person_feed_more));
		assertEquals("Anna's posts", ((ActionItem) more.getSerializableExtra("ActionItem")).title);
		GalleryData page = (GalleryData) more.getSerializableExtra("ListInfo");
		assertEquals(10, page.galleryItems.size());
		assertTrue(!page.result.lastPage);
		Intent post = tap(feed.getView(0, null, PersonDetailPageView.getFeedList(view)));
		assertEquals(4, ((ActionItem) post.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void aFailedStatusOffersRetryAndAServerDownErrorRetries() throws Exception {
		final CommodityDetailPageView view = open(3, 2, CommodityDetailPageView.class);
		// With actionId 99 the refresh gets a failed status, which shows a two-item choice dialog
		// with retry first.
		CommodityDetailPageView.getActionItem(view).actionId = 99;
		activity.refresh();
		// the progress dialog is an alert dialog too: wait for the choices after it
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, choice.getListView().getAdapter().getCount());
		assertEquals(activity.getString(R.string.retry), choice.getListView().getAdapter().getItem(0));
		// The id goes back to 3 before retry is clicked; otherwise the retried load would fail
		// again.
		CommodityDetailPageView.getActionItem(view).actionId = 3;
		shadowOf(choice).clickOnItem(0);
		waitFor(() -> CommodityDetailPageView.getPageData(view).result.success && !CommodityDetailPageView.getProgressDialog(view).isShowing());

		// With the server down, the wait checks for a dialog other than choice that is not the
		// progress dialog.
		server.stop();
		activity.refresh();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != choice && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		// The server starts again before the positive button is clicked, so the retried load can
		// reach it. Clearing the page data lets the wait below see fresh data rather than the
		// earlier result.
		server.start();
		CommodityDetailPageView.setPageData(view, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> CommodityDetailPageView.getPageData(view) != null && !CommodityDetailPageView.getProgressDialog(view).isShowing());
		assertEquals("Harbour boat tour", text(view, R.id.commodity_title));

		PersonDetailPageView person = open(5, 301, PersonDetailPageView.class);
		// Saving the latest dialog lets the wait tell the new failure dialog apart from one
		// already shown.
		final AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		PersonDetailPageView.getActionItem(person).actionId = 99;
		activity.refresh();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != shown && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		PersonDetailPageView.getActionItem(person).actionId = 5;
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // retry
		waitFor(() -> PersonDetailPageView.getDetail(person).result.success && !PersonDetailPageView.getProgressDialog(person).isShowing());
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		server.stop();
		activity.refresh();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		// The negative button on the server-down dialog finishes the activity instead of retrying.
		// The server is started again afterwards.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> activity.isFinishing());
		server.start();
	}
}
