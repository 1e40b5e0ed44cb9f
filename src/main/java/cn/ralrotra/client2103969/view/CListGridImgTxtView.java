/*
 * Shows a list answer as a row of tabs over a two-column grid and pages through it. bind takes the
 * first page, already loaded, and shows it at once. reload (a new tab, from page 1) and loadMore
 * (the next page) each show the progress dialog and start a new thread running the one shared
 * ImageTextLoadTask. The load thread calls postPageResult, which refreshes the page count and
 * posts an ImageTextListRefresher to a main-looper handler. clearList tells a page that replaces
 * the grid from one that adds to it.
 */
package cn.ralrotra.client2103969.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CategoryTabAdapter;
import unnamed.GalleryData;
import unnamed.ImageTextScrollListener;
import unnamed.ImageTextListRefresher;
import unnamed.ItemDialogClickListener;
import unnamed.ImageTextLoadTask;
import unnamed.LoadMoreCallback;
import unnamed.PageResult;
import unnamed.ResultUpdateCallback;

/**
 * The image-and-text grid of a list action of list mode 3: tabs (the list's own actions) over a
 * grid of two columns, of items (cards or pictures with their texts, ImageTextGridAdapter) or, on a
 * page without items, of images (ImageTextImageAdapter). Scrolling to the last row loads the next
 * page; a tab reloads the grid for it.
 */
public class CListGridImgTxtView extends LinearLayout {
	/**
	 * Serves both as the grid's column count and as the divisor of the column width; a 720-pixel
	 * screen gives columns 360 wide.
	 */
	private static final int COLUMNS = 2;

	private BaseActivity activity;
	private ActionItem request;
	/**
	 * The tab last picked, set through setCurrentAction. reload copies it into request, so it must
	 * be set before reload runs.
	 */
	private ActionItem currentAction;
	private GalleryData pageData;
	private int listMode;
	private final ArrayList galleryItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private final ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private CategoryTabAdapter tabAdapter;
	private int selectedCategory;
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * -1 means no position is recorded; reload clears it along with the rest of the paging state.
	 */
	private int lastPosition = -1;
	private int columnWidth;
	private boolean loading;
	/**
	 * True where page 1 is shown (bind, reload) and false in loadMore for a further page; it is
	 * read through shouldClearList.
	 */
	private boolean clearList;
	private boolean firstLoad = true;
	private boolean cacheable;
	/**
	 * Tied to the main looper, so runnables posted from the load thread run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ImageTextLoadTask loadTask = new ImageTextLoadTask(this);
	private ProgressDialog progressDialog;

	private GridView tabView;
	private GridView gridView;

	/**
	 * The tab and grid views are found here, before bind, so showCategories can use them at any
	 * time after construction.
	 */
	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.clist_grid_img_txt, this, true);
		tabView = (GridView) findViewById(R.id.grid_tabs);
		gridView = (GridView) findViewById(R.id.grid_cells);
	}

	/** Shows page 1, which the load task already loaded, with its tabs, and sets up paging. */
	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		this.request = item.copy();
		this.listMode = item.listMode;
		this.pageData = data;
		// Taken from the page's own paging; postPageResult updates it with each later page.
		this.pageCount = data.paging.totalPages;
		this.columnWidth = activity.screenWidth / COLUMNS;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading_message));
		gridView.setNumColumns(COLUMNS);
		gridView.setOnScrollListener(new ImageTextScrollListener(this));
		activity.setReloadListener(new LoadMoreCallback(this));
		activity.addPageListener(new ResultUpdateCallback(this));
		clearList = true;
		// Runs on the calling thread at once, with clearList already true.
		new ImageTextListRefresher(this).run();
	}

	/** Shows the tabs afresh. */
	public void showCategories(ArrayList categories) {
		this.categories.clear();
		for (Object action : categories) {
			if (!((ActionItem) action).hidden) {
				this.categories.add((ActionItem) action);
			}
		}
		tabAdapter = new CategoryTabAdapter(this, this.categories);
		// Keeps at least one column even with no tabs. Four actions with one hidden give three
		// columns, and an empty list hides the tab row.
		tabView.setNumColumns(Math.max(1, this.categories.size()));
		tabView.setAdapter(tabAdapter);
		tabView.setVisibility(this.categories.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/** A failed status: its message, with its actions and (unless it forbids) retry to choose from. */
	public void showResultDialog(BaseActivity activity, PageResult result) {
		// The spinner is dismissed before the dialog opens. The items are the actions' titles,
		// then retry last unless retryDisabled, with no close entry. Two actions with retry
		// allowed give three items, retry at index 2.
		progressDialog.dismiss();
		int count = result.actions.size() + (result.retryDisabled ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled) {
			items[count - 1] = activity.getString(R.string.retry);
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_alert).setTitle(result.message)
				.setItems(items, new ItemDialogClickListener(this, result, activity, items)).show();
	}

	/** The tabs of a further page, in place of those shown. */
	public static void updateCategories(CListGridImgTxtView view, ArrayList categories) {
		// Before any tabs were shown there is no adapter to notify, so the full setup runs
		// instead.
		if (view.tabAdapter == null) {
			view.showCategories(categories);
			return;
		}
		// The list is refilled in place because the adapter holds this same list. The tab row
		// keeps the column count set earlier.
		view.categories.clear();
		for (Object action : categories) {
			if (!((ActionItem) action).hidden) {
				view.categories.add((ActionItem) action);
			}
		}
		view.tabAdapter.notifyDataSetChanged();
	}

	/** Loads the grid of the tab just chosen, which it marks, from page 1. */
	public static void reload(CListGridImgTxtView view) {
		// Needs currentAction and the tab adapter to be set. selectedCategory becomes -1 when the
		// tab is not among those shown, since indexOf matches by equals.
		view.request = view.currentAction.copy();
		view.selectedCategory = view.categories.indexOf(view.currentAction);
		view.tabAdapter.notifyDataSetChanged();
		view.pageIndex = 1;
		view.lastPosition = -1;
		view.clearList = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** The menu's reload: the next page, while one remains. */
	public static void loadMore(CListGridImgTxtView view) {
		// Runs only while pages remain and no load is running: with pageIndex 3 of 3, nothing
		// happens. The loading flag is not set here but through setLoading.
		if (view.pageIndex < view.pageCount && !view.loading) {
			view.pageIndex++;
			view.clearList = false;
			view.progressDialog.show();
			new Thread(view.loadTask).start();
		}
	}

	/** Called by the load thread when a page has loaded: merges it on the UI thread. */
	public static void postPageResult(CListGridImgTxtView view) {
		// Reads pageData on the calling thread before the refresher runs, so pageData must already
		// hold the new page.
		view.pageCount = view.pageData.paging.totalPages;
		view.handler.post(new ImageTextListRefresher(view));
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CListGridImgTxtView view) {
		return view.request;
	}

	public static void setCurrentAction(CListGridImgTxtView view, ActionItem action) {
		view.currentAction = action;
	}

	public static GalleryData getPageData(CListGridImgTxtView view) {
		return view.pageData;
	}

	public static void setPageData(CListGridImgTxtView view, GalleryData data) {
		view.pageData = data;
	}

	public static int getListMode(CListGridImgTxtView view) {
		return view.listMode;
	}

	public static ArrayList getGalleryItems(CListGridImgTxtView view) {
		return view.galleryItems;
	}

	public static ArrayList getImageItems(CListGridImgTxtView view) {
		return view.imageItems;
	}

	public static GridView getGridView(CListGridImgTxtView view) {
		return view.gridView;
	}

	public static int getColumnWidth(CListGridImgTxtView view) {
		return view.columnWidth;
	}

	public static int getSelectedCategory(CListGridImgTxtView view) {
		return view.selectedCategory;
	}

	public static Handler getHandler(CListGridImgTxtView view) {
		return view.handler;
	}

	public static ImageTextLoadTask getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static int getPageIndex(CListGridImgTxtView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(CListGridImgTxtView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	/**
	 * Advances the page without loadMore's bounds check and without starting a load.
	 */
	public static void incrementPage(CListGridImgTxtView view) {
		view.pageIndex++;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static int getLastPosition(CListGridImgTxtView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridImgTxtView view, int position) {
		view.lastPosition = position;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean shouldClearList(CListGridImgTxtView view) {
		return view.clearList;
	}

	public static void setClearList(CListGridImgTxtView view, boolean clearList) {
		view.clearList = clearList;
	}

	public static void setFirstLoad(CListGridImgTxtView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static boolean isCacheable(CListGridImgTxtView view) {
		return view.cacheable;
	}
}
