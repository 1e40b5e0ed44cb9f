/*
 * Opens a post page in Robolectric with the intent HtmlPageLoadTask would put. The page is loaded
 * first with loadHtmlPage and passed as HtmlPageInfo, and BaseActivity then shows a
 * WeiboDetailPageView in contentLayout. Helpers find that view, its comment adapter and a row's
 * shown text, where a row is either a name and content or the load-more footer. The tests check
 * the post's header and counts, paging 10 items at a time through a load-more row, and switching
 * between comments and reposts, which share the one list.
 */
package unnamed;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StubServerRule;
import cn.ralrotra.client2103969.view.WeiboDetailPageView;

import java.time.Duration;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening a post (zid 201, action 4, pageType 3) as the app does: WeiboDetailPageView shows it and its comments. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {
	/**
	 * One server serves the whole class. No test here stops it, so sharing it is enough.
	 */
	@ClassRule
	public static final StubServerRule server = new StubServerRule();

	/** The post screen, opened with the intent HtmlPageLoadTask puts for the pageType-3 action. */
	private static WeiboDetailPageView openPost() throws Exception {
		// This first activity serves only as the Context for the load and the intent. The post is
		// shown by the second activity.
		BaseActivity context = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.type = 2;
		action.zid = 201;
		action.actionId = 4;
		action.pageType = 3;
		action.title = "Town map";
		Intent intent = new Intent(context, BaseActivity.class);
		// Zid 201 and action 4 go in three times: as loader arguments, inside the ActionItem, and
		// as the ZID and ActionID extras.
		intent.putExtra("HtmlPageInfo", AppUtils.loadHtmlPage(context, 201, 4, "", "", 1, 0, "", "", 200, action, true));
		intent.putExtra("ActionItem", action);
		intent.putExtra("ZID", action.zid);
		intent.putExtra("ActionID", action.actionId);
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// Waits for both the view and its comment adapter, because the comments arrive after the
		// view is added.
		waitFor(() -> post(activity) != null && list(post(activity)) != null);
		return post(activity);
	}

	private static WeiboDetailPageView post(BaseActivity activity) {
		ViewGroup content = activity.contentLayout;
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof WeiboDetailPageView) {
				return (WeiboDetailPageView) content.getChildAt(i);
			}
		}
		return null;
	}

	private static ListAdapter list(WeiboDetailPageView view) {
		// Returns null until the comment list has an adapter, and openPost's wait relies on that.
		return WeiboDetailPageView.getCommentList(view).getAdapter();
	}

	/** The text a row of the comment list shows: its name and content, or the load-more label. */
	private static String row(WeiboDetailPageView view, int position) {
		// Each row is built fresh from the adapter. A visible comment_footer marks the load-more
		// row; any other row shows its name and content joined by ": ".
		View row = list(view).getView(position, null, WeiboDetailPageView.getCommentList(view));
		TextView footer = (TextView) row.findViewById(R.id.comment_footer);
		if (footer.getVisibility() == View.VISIBLE) {
			return footer.getText().toString();
		}
		return ((TextView) row.findViewById(R.id.comment_name)).getText() + ": "
				+ ((TextView) row.findViewById(R.id.comment_content)).getText();
	}

	private static String text(WeiboDetailPageView view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void openingAPostShowsItsTextCountsAndFirstPageOfComments() throws Exception {
		WeiboDetailPageView view = openPost();
		assertEquals("Anna", text(view, R.id.weibo_other_user_name));
		assertEquals("The new town map is out: #TownMap shows every path in the hills. http://127.0.0.1:8180/web/page1.html",
				text(view, R.id.weibo_other_weibo_info));
		assertEquals(View.VISIBLE, view.findViewById(R.id.weibo_other_weibo_detail_thumb).getVisibility());
		// Counts show as a label and a number. The 21 comments come in pages of 10, 10 and 1.
		assertEquals("Comments:21", text(view, R.id.weibo_other_weibo_view_count));
		assertEquals("Reposts:21", text(view, R.id.weibo_other_weibo_comment_list_footer));
		// 11 rows: the first 10 comments, then load-more at position 10.
		assertEquals(11, list(view).getCount());
		assertEquals("Ben: Lovely map!", row(view, 0));
		assertEquals("Dora: Are the hill paths marked? see Anna's post", row(view, 2));
		assertEquals("Load more", row(view, 10));
	}

	@Test
	public void loadMoreAppendsTheNextPageAndDropsItsRowOnTheLastPage() throws Exception {
		final WeiboDetailPageView view = openPost();
		// Clicking load-more fetches page 2 and appends it, so row 10 becomes the 11th comment and
		// load-more moves to row 20.
		list(view).getView(10, null, WeiboDetailPageView.getCommentList(view)).performClick();
		// Also waits for the progress dialog to close, so the rows are read only after the load
		// has finished.
		waitFor(() -> list(view).getCount() == 21 && !WeiboDetailPageView.getProgressDialog(view).isShowing());
		assertEquals("Ben: Lovely map!", row(view, 0));
		assertEquals("Lea: North end, past the quay.", row(view, 10));
		assertEquals("Mo: Thanks Anna!", row(view, 11));
		assertEquals("Load more", row(view, 20));
		// The next tap loads page 3, the last.
		list(view).getView(20, null, WeiboDetailPageView.getCommentList(view)).performClick();
		// On the last page the count stays 21, because its single comment takes load-more's place.
		// The wait therefore checks the row's text instead of the count.
		waitFor(() -> list(view).getCount() == 21 && !row(view, 20).equals("Load more") && !WeiboDetailPageView.getProgressDialog(view).isShowing());
		assertEquals("Vic: See you on the hill path.", row(view, 20));
	}

	@Test
	public void theRepostTabSwitchesToTheRepliesAndBack() throws Exception {
		final WeiboDetailPageView view = openPost();
		view.findViewById(R.id.weibo_other_weibo_comment_list_footer).performClick();
		// Advances the main looper clock by 600 ms so the tab switch's posted work runs before the
		// rows are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals("Ben: Reposted: the new map", row(view, 0));
		assertEquals("Load more", row(view, 10));
		// Reposts page the same way as comments: 10 a page, then a last page whose single item
		// replaces load-more.
		list(view).getView(10, null, WeiboDetailPageView.getCommentList(view)).performClick();
		waitFor(() -> list(view).getCount() == 21 && !WeiboDetailPageView.getProgressDialog(view).isShowing());
		assertEquals("Lea: One more: the map", row(view, 10));
		list(view).getView(20, null, WeiboDetailPageView.getCommentList(view)).performClick();
		waitFor(() -> list(view).getCount() == 21 && !row(view, 20).equals("Load more") && !WeiboDetailPageView.getProgressDialog(view).isShowing());
		assertEquals("Wen: Last one: the new map", row(view, 20));

		// Tapping the count view switches back to comments. Paging starts again from page 1, so
		// load-more brings page 2 back with Mo at row 11.
		view.findViewById(R.id.weibo_other_weibo_view_count).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals("Ben: Lovely map!", row(view, 0));
		list(view).getView(10, null, WeiboDetailPageView.getCommentList(view)).performClick();
		waitFor(() -> list(view).getCount() == 21 && !WeiboDetailPageView.getProgressDialog(view).isShowing());
		assertTrue(row(view, 11).equals("Mo: Thanks Anna!"));
	}
}
