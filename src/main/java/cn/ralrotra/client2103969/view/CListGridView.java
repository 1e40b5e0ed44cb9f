package cn.ralrotra.client2103969.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GridCategoryAdapter;
import unnamed.GalleryData;
import unnamed.GridItemSelectionListener;
import unnamed.GridRefreshCallback;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.GridTouchIgnorer;
import unnamed.GridChoiceListener;
import unnamed.PageResult;
import unnamed.PoiGridAdapter;
import unnamed.GridListRefresher;
import unnamed.GridLoadTask;

/**
 * The grid (listMode 1): the list's items (or, when a page has none, its images) as square cells,
 * under the row of the list's categories (its own actions). Choosing a category loads the grid for
 * it; scrolling to the end loads the next page.
 */
public class CListGridView extends LinearLayout {
	private static final int COLUMNS = 3;

	private BaseActivity activity;
	private GridView gridView;
	private GridView categoryView;
	private ProgressDialog dialog;
	/**
	 * Bound to the looper of the thread that builds the view, so posted updates run there.
	 */
	private Handler handler = new Handler();
	/** What the grid loads: the action, or the category chosen since. */
	private ActionItem request;
	private GalleryData result;
	private ArrayList items = new ArrayList();
	private ArrayList images = new ArrayList();
	private ArrayList categories = new ArrayList();
	/**
	 * 0 highlights the first category until another is chosen.
	 */
	private int selectedIndex;
	private int pageNum = 1;
	private int lastFirstVisible = -1;
	private int itemSize;
	private boolean loading;
	private boolean reloading = true;
	private boolean refreshing = true;
	/** Whether a load may take a cached answer. */
	private boolean cacheable;
	private GridLoadTask loader = new GridLoadTask(this);

	public CListGridView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.clist_grid, this);
	}

	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		this.request = item.copy();
		this.result = data;
		// With screenWidth 480 each of the 3 square cells is 160 wide.
		itemSize = activity.screenWidth / COLUMNS;
		gridView = (GridView) findViewById(R.id.grid_view);
		categoryView = (GridView) findViewById(R.id.grid_categories);
		dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(activity.getString(R.string.strLoading));
		// Back closes the spinner; the load thread keeps running.
		dialog.setCancelable(true);
		gridView.setOnScrollListener(new GridScrollListener(this));
		gridView.setOnItemSelectedListener(new GridItemSelectionListener(this));
		gridView.setOnTouchListener(new GridTouchIgnorer(this));
		activity.setReloadListener(new GridReloadCallback(this));
		activity.setItemListener(new GridRefreshCallback(this));
		// the first page came with the screen
		refreshing = false;
		// Runs directly on the calling thread, so page 1 is shown before bind returns.
		new GridListRefresher(this).run();
	}

	/** Shows categories in the category row, the selected one highlighted. */
	public void showCategories(ArrayList categories) {
		// The given list itself is kept and handed to the adapter, not a copy.
		this.categories = categories;
		categoryView.setAdapter(new GridCategoryAdapter(this, categories));
		categoryView.setVisibility(categories.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** A failed page's status: its actions, "load more" unless it is the last page, and close. */
	public void showStatus(Context context, PageResult result) {
		dialog.dismiss();
		// Labels are the actions, then "load more" unless this is the last page, then close. With
		// 2 actions and more pages: [t0, t1, load more, close]; on the last page: [t0, t1, close].
		int size = result.actions.size() + 1;
		CharSequence[] labels = new CharSequence[!result.lastPage ? size + 1 : size];
		for (int i = 0; i < result.actions.size(); i++) {
			labels[i] = result.actions.get(i).title;
		}
		if (!result.lastPage) {
			labels[labels.length - 2] = context.getString(R.string.load_more);
		}
		labels[labels.length - 1] = context.getString(R.string.button_close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.dialog_title) + ":" + result.message);
		builder.setIcon(R.drawable.dialog_icon);
		builder.setItems(labels, new GridChoiceListener(this, result, context, labels));
		try {
			// show() can throw when the activity's window is no longer valid.
			builder.create().show();
		} catch (Exception e) {
			// a dialog that cannot be shown is ignored
		}
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static PoiGridAdapter getAdapter(CListGridView view) {
		// Null when no adapter is set yet; the cast fails if the grid holds another adapter type.
		return (PoiGridAdapter) view.gridView.getAdapter();
	}

	public static ProgressDialog getDialog(CListGridView view) {
		return view.dialog;
	}

	public static ActionItem getRequest(CListGridView view) {
		return view.request;
	}

	public static boolean isCacheable(CListGridView view) {
		return view.cacheable;
	}

	public static GalleryData getResult(CListGridView view) {
		return view.result;
	}

	public static void setResult(CListGridView view, GalleryData result) {
		view.result = result;
	}

	public static ArrayList getItems(CListGridView view) {
		return view.items;
	}

	public static ArrayList getImages(CListGridView view) {
		return view.images;
	}

	public static void setCategories(CListGridView view, ArrayList categories) {
		view.categories = categories;
	}

	/** Chooses a category: the grid loads it from now on, and its cell is highlighted. */
	public static void setCategory(CListGridView view, ActionItem category) {
		GridCategoryAdapter adapter = (GridCategoryAdapter) view.categoryView.getAdapter();
		// the row may show the categories of an earlier page than the ones last stored
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == category) {
				view.selectedIndex = i;
			}
		}
		// The request changes even when no cell matched.
		view.request = category.copy();
		adapter.notifyDataSetChanged();
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static int getItemSize(CListGridView view) {
		return view.itemSize;
	}

	public static int getPageNum(CListGridView view) {
		return view.pageNum;
	}

	public static void setPageNum(CListGridView view, int pageNum) {
		view.pageNum = pageNum;
	}

	public static void nextPage(CListGridView view) {
		view.pageNum++;
	}

	/** The pages known so far: one more than the current while the server says another follows. */
	public static int getPageCount(CListGridView view) {
		// With pageNum 3: 4 while the last answer says more follow; 3 when it was the last page or
		// no answer is held yet.
		return view.result == null || view.result.result.lastPage ? view.pageNum : view.pageNum + 1;
	}

	public static int getLastFirstVisible(CListGridView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridView view, int position) {
		view.lastFirstVisible = position;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReloading(CListGridView view) {
		return view.reloading;
	}

	public static void setReloading(CListGridView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static void setRefreshing(CListGridView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static GridLoadTask getLoader(CListGridView view) {
		return view.loader;
	}

	/** Hands a loaded page to the UI thread, which adds it to the grid. */
	public static void finishLoad(CListGridView view) {
		// The loader runs on its own thread, so the grid may only be changed through the handler.
		view.handler.post(new GridListRefresher(view));
	}

	/** Loads the grid again from its first page. */
	public static void reload(CListGridView view) {
		// All state is set before the thread starts, so the loader reads page 1 and the reload
		// flag.
		view.pageNum = 1;
		view.reloading = true;
		view.lastFirstVisible = -1;
		view.dialog.show();
		new Thread(view.loader).start();
	}
}
