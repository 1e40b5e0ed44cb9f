/*
 * Builds a module page screen in Robolectric the way ModulePageOpenTask does: the ModulePage is
 * loaded first and passed in the intent, then BaseActivity shows it in a ModulePageView inside
 * contentLayout. Helpers walk the view tree to gather texts, lists and grids, find a module by its
 * first item's title, bind a row twice to mimic reuse, and spot gallery threads by an
 * AutoScrollTask frame on their stacks. The tests check each kind of module's content and taps,
 * the search field, cleanup of reused rows, the gallery threads stopping on reload, and the retry
 * dialog after a failed reload.
 */
package unnamed;

import static cn.ralrotra.client2103969.StartupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.StubServerRule;
import cn.ralrotra.client2103969.component.ModulePageLayout;
import cn.ralrotra.client2103969.component.PointPageView;
import cn.ralrotra.client2103969.view.ModulePageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A module page action (paramCount 1), opened as ModulePageOpenTask opens it: its modules, their taps, the search. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {
	@Rule
	public final StubServerRule server = new StubServerRule();

	/** The screen of the module page at pageUrl, with the extras that ModulePageOpenTask puts. */
	private static BaseActivity open(String pageUrl) throws Exception {
		// This first activity serves only as the Context for loading the page and addressing the
		// intent. The screen under test is the second activity built below.
		BaseActivity context = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.type = 2;
		action.paramCount = 1;
		action.pageUrl = pageUrl;
		action.title = "Discover";
		Intent intent = new Intent(context, BaseActivity.class);
		// The loaded page travels in the intent as the serializable ModulePage extra, next to the
		// action that names its URL.
		intent.putExtra("ModulePage", AppUtils.loadModulePage(context, pageUrl, ""));
		intent.putExtra("ActionItem", action);
		final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// Waits for the layout to exist and to have children, because modules are added after
		// setup returns.
		waitFor(() -> page(activity) != null && page(activity).getChildCount() > 0);
		return activity;
	}

	/**
	 * Gives the layout of the first ModulePageView in contentLayout. It returns null while there
	 * is none, and the waits in open and elsewhere rely on that.
	 */
	private static ModulePageLayout page(BaseActivity activity) {
		ViewGroup content = activity.contentLayout;
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof ModulePageView) {
				return ModulePageView.getPageLayout((ModulePageView) content.getChildAt(i));
			}
		}
		return null;
	}

	/** The views of a kind in the page, in order. */
	private static <T extends View> ArrayList<T> find(View view, Class<T> kind, ArrayList<T> found) {
		// A matching view is added without looking inside it, so views of the same kind nested
		// within it are skipped. The walk is depth-first, so the list comes out in tree order.
		if (kind.isInstance(view)) {
			found.add(kind.cast(view));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				find(((ViewGroup) view).getChildAt(i), kind, found);
			}
		}
		return found;
	}

	/** Every text that the page's views and its lists' rows show. */
	private static String texts(View view) {
		StringBuilder text = new StringBuilder();
		for (TextView t : find(view, TextView.class, new ArrayList<TextView>())) {
			// Each text is followed by '|', so neighbouring texts can't run together into a word
			// that a contains check would wrongly match.
			text.append(t.getText()).append('|');
		}
		// Rows are built fresh from each adapter and searched in turn, so items count whether or
		// not they are laid out on screen.
		for (AdapterView list : find(view, AdapterView.class, new ArrayList<AdapterView>())) {
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				text.append(texts(list.getAdapter().getView(i, null, list)));
			}
		}
		return text.toString();
	}

	/** The list or grid of the module whose first item has title. */
	private static AdapterView module(ModulePageLayout page, String title) {
		for (AdapterView view : find(page, AdapterView.class, new ArrayList<AdapterView>())) {
			// Casts the first item to ModuleItem and compares titles. It returns null when no
			// module matches.
			if (((ModuleItem) view.getAdapter().getItem(0)).title.equals(title)) {
				return view;
			}
		}
		return null;
	}

	/** A row or cell bound first to one item and then, as a list reuses it, to another. */
	private static View reused(AdapterView view, int first, int then) {
		// The row built for position first is handed back as convertView for position then, as a
		// scrolling list recycles rows. For example, reused(view, 0, 3) shows item 3 in item 0's
		// row, so anything item 0 set and item 3 lacks has to be cleared.
		return view.getAdapter().getView(then, view.getAdapter().getView(first, null, view), view);
	}

	/** The threads that step the galleries of module pages. */
	private static Set<Thread> scrolling() {
		Set<Thread> found = new HashSet<Thread>();
		// getAllStackTraces is a snapshot, so a thread found here may already have ended. Any
		// frame whose class name ends in AutoScrollTask marks a thread.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().endsWith("AutoScrollTask")) {
					found.add(thread.getKey());
				}
			}
		}
		return found;
	}

	private static Intent next(BaseActivity activity) throws Exception {
		// A new screen may start only after a background load, so the next intent is awaited with
		// peek before it is taken.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void theModulesShowTheirItemsAndATapRunsTheItemsAction() throws Exception {
		BaseActivity activity = open("/content/ModulePage.aspx?ID=1");
		String shown = texts(page(activity));
		for (String text : new String[] { "Top picks", "News", "Places", "Read", "About the town", "A small town by the sea" }) {
			// texts includes list rows, so these strings can come from module items as well as
			// from headings.
			assertTrue(text + " in " + shown, shown.contains(text));
		}
		// A cell of the grid: its list opens.
		AdapterView grid = find(page(activity), AdapterView.class, new ArrayList<AdapterView>()).get(0);
		// Position 0 runs the first grid cell's action. The screen it starts gets the loaded list
		// as the ListInfo extra.
		grid.performItemClick(null, 0, 0);
		GalleryData list = (GalleryData) next(activity).getSerializableExtra("ListInfo");
		assertEquals("Harbour festival opens", list.galleryItems.get(0).title);
		// The last row of the list: another module page opens, with its modules.
		AdapterView rows = find(page(activity), AdapterView.class, new ArrayList<AdapterView>()).get(1);
		// The third row is clicked as a view, so its own click listener runs. It opens a module
		// page that has 10 modules.
		rows.getAdapter().getView(2, null, rows).performClick();
		ModulePage more = (ModulePage) next(activity).getSerializableExtra("ModulePage");
		assertEquals(10, more.modules.size());
	}

	@Test
	public void eachKindOfModuleIsBuiltAndTheSearchListsTheTypedWord() throws Exception {
		BaseActivity activity = open("/content/ModulePage.aspx?ID=2");
		ModulePageLayout page = page(activity);
		String shown = texts(page);
		for (String text : new String[] { "Highlights", "Harbour", "Quay", "Sections", "Shop", "Walks", "3 routes",
				"Opening hours", "Market day", "@Anna:", "Four hundred years of boats", "Lighthouse", "Parking",
				"Welcome to Sample Town" }) {
			assertTrue(text + " in " + shown, shown.contains(text));
		}
		// One PointPageView and two FrameImageView show how many of each kind page ID=2 builds.
		assertEquals(1, find(page, PointPageView.class, new ArrayList<PointPageView>()).size());
		assertEquals(2, find(page, cn.ralrotra.client2103969.component.FrameImageView.class,
				new ArrayList<cn.ralrotra.client2103969.component.FrameImageView>()).size());

		InputFieldLayout search = find(page, InputFieldLayout.class, new ArrayList<InputFieldLayout>()).get(0);
		// Typing into inputView and clicking labelView runs the search. The word's results come
		// back as the ListInfo list, 2 items in server order.
		search.inputView.setText("harbour");
		search.labelView.performClick();
		Intent results = next(activity);
		GalleryData list = (GalleryData) results.getSerializableExtra("ListInfo");
		assertEquals(2, list.galleryItems.size());
		assertEquals("Harbour festival", list.galleryItems.get(0).title);
		assertEquals("Harbour walk", list.galleryItems.get(1).title);
	}

	@Test
	public void aReusedRowShowsOnlyItsOwnItemAndAReloadEndsTheScrolling() throws Exception {
		// Threads already scrolling before this page opens, such as those of earlier tests, are
		// recorded so that only this page's galleries are counted.
		final Set<Thread> before = scrolling();
		BaseActivity activity = open("/content/ModulePage.aspx?ID=2");
		ModulePageLayout page = page(activity);
		// A cell or row without a picture shows none; a text without text shows none; a striped row takes its own stripe.
		assertNull(((ImageView) reused(module(page, "News"), 0, 3).findViewById(R.id.home_module_grid_item_image)).getDrawable());
		// Item 4, shown in item 0's row, has no link text and no thumbnail, so the row must end
		// with empty text and no drawable.
		View ferry = reused(module(page, "Opening hours"), 0, 4);
		assertEquals("", ((TextView) ferry.findViewById(R.id.link_text)).getText().toString());
		assertNull(((ImageView) ferry.findViewById(R.id.thumbnail)).getDrawable());
		// Item 5 takes item 2's row. Its image must be cleared and its click listener removed, so
		// a tap can't run item 2's action.
		ImageView archive = (ImageView) reused(module(page, "Opening hours"), 2, 5).findViewById(R.id.thumbnail_image);
		assertNull(archive.getDrawable());
		assertFalse(archive.hasOnClickListeners());
		// Item 1 in item 0's row must take the odd-row colour of the page's colour scheme rather
		// than keep row 0's colour.
		assertEquals(ModulePageLayout.getColorScheme(page).oddRowColor, ((ColorDrawable) reused(module(page, "Walks"), 0, 1).getBackground()).getColor());
		// A sized picture ("{0}") in the strip leaves the next one fitted to its column.
		AdapterView strip = module(page, "Sun");
		// Position 0, the sized picture, is built first so its size has a chance to carry over.
		// Position 1 must still be a third of the content width, for example 300 for a width of
		// 900.
		strip.getAdapter().getView(0, null, strip);
		assertEquals(ModulePageLayout.getContentWidth(page) / 3,
				strip.getAdapter().getView(1, null, strip).findViewById(R.id.image_item2_image).getLayoutParams().width);

		final Set<Thread> started = new HashSet<Thread>();
		// Waits for exactly 2 new scrolling threads, one per gallery on this page. started keeps
		// each thread it has seen, even after that thread no longer shows the frame.
		waitFor(() -> {
			started.addAll(scrolling());
			started.removeAll(before);
			return started.size() == 2;
		});
		activity.refresh();
		// After the refresh every thread seen above must have ended.
		waitFor(() -> started.stream().noneMatch(Thread::isAlive));
	}

	@Test
	public void aFailedReloadOffersRetryAndCancel() throws Exception {
		BaseActivity activity = open("/content/ModulePage.aspx?ID=1");
		// The server stops only after the page is open, so only the reload fails.
		server.stop();
		activity.refresh();
		// The ProgressDialog shown during the reload also counts as an AlertDialog, so it is
		// excluded in order to reach the error dialog.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.cancel), error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		server.start();
		// Emptying the page first means the wait below can pass only once the retry has built the
		// modules again.
		page(activity).removeAllViews();
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> page(activity).getChildCount() > 0);
		assertTrue(texts(page(activity)).contains("Top picks"));
	}
}
