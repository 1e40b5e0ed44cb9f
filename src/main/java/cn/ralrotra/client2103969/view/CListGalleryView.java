/*
 * Shows a list answer as a gallery over a list of its categories, and pages through it with a
 * background load task and a UI-thread handler. bind builds everything from the first page and
 * shows it at once. reload and the static setters change the request, page and flags, and the
 * static getters expose them to the helper tasks. Each load runs on a new thread with the one
 * shared GalleryLoadTask, and onLoaded hands a finished page back by posting a GalleryUpdateTask
 * to the handler. showResultDialog offers the choices of a failed answer.
 */
package cn.ralrotra.client2103969.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryCategoryAdapter;
import unnamed.GalleryChoiceListener;
import unnamed.GalleryData;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryItemSelectionListener;
import unnamed.GalleryUpdateTask;
import unnamed.PageResult;

/**
 * A list action of listMode 2: its items in a gallery (merchandise banners with their prices, or
 * plain entries), or, when a page has no items, its images as thumbnails; under it the list's
 * categories (the answer's actions). Selecting the last item of the pages loaded loads the next
 * page; a category or a thumbnail reloads the gallery from page 1 for it.
 */
public class CListGalleryView extends LinearLayout {
	/**
	 * Created in bind; onLoaded posts through it, so neither may run before bind.
	 */
	public GalleryHandler handler;

	private BaseActivity activity;
	private ActionItem request;
	private GalleryData data;
	private Gallery galleryView;
	private ListView categoryView;
	private GalleryCategoryAdapter categoryAdapter;
	private ArrayList categories = new ArrayList();
	private ArrayList galleryItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private ProgressDialog progressDialog;
	private GalleryLoadTask loadTask;
	/**
	 * Pages count from 1. reload resets the number to 1, and nextPage only advances it without
	 * loading.
	 */
	private int page = 1;
	/**
	 * Zero until setupPages or setPageCount sets it.
	 */
	private int pageCount;
	/**
	 * Stays -1 while no category is chosen. It also becomes -1 when setCategory gets one that is
	 * not in the list, since indexOf returns -1.
	 */
	private int selectedIndex = -1;
	private int imageWidth;
	private int imageHeight;
	private int thumbWidth;
	private int thumbHeight;
	private boolean loading;
	private boolean refresh = true;
	private boolean firstLoad = true;
	private boolean searching;

	public CListGalleryView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		this.request = item.copy();
		this.data = data;
		inflate(activity, R.layout.list_gallery, this);
		galleryView = (Gallery) findViewById(R.id.gallery_view);
		categoryView = (ListView) findViewById(R.id.gallery_categories);
		// Banner images take two fifths of the screen width at 4:3, and thumbnails a square
		// quarter. With a 480-pixel screen that is 192 by 144 and 120 by 120; integer division
		// drops any fraction.
		imageWidth = activity.screenWidth * 2 / 5;
		imageHeight = imageWidth * 3 / 4;
		thumbWidth = activity.screenWidth / 4;
		thumbHeight = thumbWidth;
		handler = new GalleryHandler(this);
		loadTask = new GalleryLoadTask(this);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.strLoading));
		// The categories are copied into the view's own list, which the adapter shows and
		// setCategory searches.
		categories.addAll(data.result.actions);
		categoryAdapter = new GalleryCategoryAdapter(this, categories);
		categoryView.setAdapter(categoryAdapter);
		galleryView.setOnItemClickListener(new GalleryItemClickListener(this));
		galleryView.setOnItemSelectedListener(new GalleryItemSelectionListener(this, data));
		activity.setReloadListener(new GalleryLoadCallback(this));
		activity.addPageListener(new GalleryRefreshCallback(this));
		// firstLoad is cleared before the first page is shown. The update task then runs directly
		// on the calling thread rather than through the handler.
		firstLoad = false;
		// The first page came with the screen.
		new GalleryUpdateTask(this).run();
	}

	/** A failed answer: its message, its actions to choose from, "load more" unless it was the last page, and cancel. */
	public void showResultDialog(Activity activity, PageResult result) {
		// Choices keep this order: each action's title, then "load more" unless the answer is the
		// last page, then cancel. Two actions on a middle page give four entries, with cancel at
		// index 3. The listener also receives the array.
		ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions) {
			choices.add(action.title);
		}
		if (!result.lastPage) {
			choices.add(activity.getString(R.string.load_more));
		}
		choices.add(activity.getString(R.string.cancel));
		CharSequence[] items = choices.toArray(new CharSequence[choices.size()]);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new GalleryChoiceListener(this, result, activity, items)).show();
	}

	/**
	 * Same effect as setPageCount.
	 */
	public void setupPages(int count) {
		pageCount = count;
	}

	/** Loads the gallery again from page 1 (for the category or image chosen). */
	public static void reload(CListGalleryView view) {
		// The page and refresh flag are reset and the spinner is shown before the thread starts.
		// Each call starts a new thread running the same task object.
		view.page = 1;
		view.refresh = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** A page arrived: it joins the gallery on the UI thread. */
	public static void onLoaded(CListGalleryView view) {
		view.handler.post(new GalleryUpdateTask(view));
	}

	public static void setCategory(CListGalleryView view, ActionItem category) {
		// The request becomes a copy of the category. indexOf matches by equals, and the adapter
		// is told to redraw so the mark moves. Nothing is loaded here; reload does that.
		view.request = category.copy();
		view.selectedIndex = view.categories.indexOf(category);
		view.categoryAdapter.notifyDataSetChanged();
	}

	public static void nextPage(CListGalleryView view) {
		view.page++;
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CListGalleryView view) {
		return view.request;
	}

	public static GalleryData getData(CListGalleryView view) {
		return view.data;
	}

	public static void setData(CListGalleryView view, GalleryData data) {
		view.data = data;
	}

	public static Gallery getGalleryView(CListGalleryView view) {
		return view.galleryView;
	}

	public static ArrayList getGalleryItems(CListGalleryView view) {
		return view.galleryItems;
	}

	public static ArrayList getImageItems(CListGalleryView view) {
		return view.imageItems;
	}

	public static GalleryLoadTask getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView view, ProgressDialog dialog) {
		view.progressDialog = dialog;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPage(CListGalleryView view, int page) {
		view.page = page;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.pageCount;
	}

	public static void setPageCount(CListGalleryView view, int count) {
		view.pageCount = count;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static int getThumbWidth(CListGalleryView view) {
		return view.thumbWidth;
	}

	public static int getThumbHeight(CListGalleryView view) {
		return view.thumbHeight;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefresh(CListGalleryView view) {
		return view.refresh;
	}

	public static void setRefresh(CListGalleryView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static void setSearching(CListGalleryView view, boolean searching) {
		view.searching = searching;
	}
}
