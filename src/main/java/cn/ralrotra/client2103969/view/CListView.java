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
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ListCategoryAdapter;
import unnamed.GalleryData;
import unnamed.ListCallbackLoad;
import unnamed.ListCallbackRefresh;
import unnamed.ListFetchRunnable;
import unnamed.ListErrorChoiceListener;
import unnamed.ListLoadRunnable;
import unnamed.CListScrollListener;
import unnamed.PageResult;

/**
 * The list view of a list action (list modes 5, 6, 10 without the map, and any other mode): a row
 * of categories (the list's own actions), the list's header, and its rows, either items (plain rows
 * and advertisements, ListItemAdapter) or, on a page without items, sections (SectionListAdapter).
 * Scrolling to the last row loads the next page; a category reloads the list for it.
 */
public class CListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	private GalleryData listData;
	private int listType;
	private final ArrayList galleryItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private final ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private ListCategoryAdapter categoryAdapter;
	private ActionItem selectedAction;
	private int selectedCategory;
	/**
	 * Pages count from 1; load sets it back to 1.
	 */
	private int page = 1;
	private int pageCount;
	/**
	 * -1 until scrolling records a first visible row; it is reset with the page on every load.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean refreshing;
	private boolean reloading;
	private boolean cacheable;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ListLoadRunnable loadRunnable = new ListLoadRunnable(this);
	private ProgressDialog progressDialog;

	private GridView categoryView;
	private TextView headerView;
	private ListView listView;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.clist_view, this, true);
		categoryView = (GridView) findViewById(R.id.list_categories);
		headerView = (TextView) findViewById(R.id.list_header);
		listView = (ListView) findViewById(R.id.list_rows);
	}

	/** Shows page 1, which the load task already loaded, and sets up the category row and paging. */
	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		// The list keeps its own request, which each category reload replaces.
		this.request = item.copy();
		this.listType = item.listMode;
		this.listData = data;
		this.pageCount = data.paging.totalPages;
		// Hidden actions never reach the category row.
		for (ActionItem action : data.result.actions) {
			if (!action.hidden) {
				categories.add(action);
			}
		}
		// With no visible category the adapter stays null and the row keeps its layout visibility,
		// so reload must not run.
		if (categories.size() > 0) {
			categoryAdapter = new ListCategoryAdapter(this, activity, categories);
			// One column per category, so they all sit in a single row.
			categoryView.setNumColumns(categories.size());
			categoryView.setAdapter(categoryAdapter);
			categoryView.setVisibility(View.VISIBLE);
		}
		listView.setOnScrollListener(new CListScrollListener(this));
		activity.setReloadListener(new ListCallbackLoad(this));
		activity.addPageListener(new ListCallbackRefresh(this));
		// Marks a fresh page 1, as load does, before the fetch merges it.
		refreshing = true;
		// Runs directly on the calling thread, since page 1 is already loaded.
		new ListFetchRunnable(this).run();
	}

	/** A list without rows shows its header alone, in the header's own place. */
	public void showEmptyView(String header) {
		setHeader(this, header);
	}

	/** A failed status: its message, with its actions and (unless it forbids) retry to choose from. */
	public void showError(BaseActivity activity, PageResult result) {
		// The dialog of a running load goes first so it does not cover the choice.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Retry, when allowed, takes one extra slot at the end. For example, 2 actions give 3
		// items with retry at index 2; with retry disabled there are only the 2 actions.
		int count = result.actions.size() + (result.retryDisabled ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled) {
			items[count - 1] = activity.getString(R.string.retry);
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog_alert).setTitle(result.message)
				.setItems(items, new ListErrorChoiceListener(this, result, activity, items)).show();
	}

	/** Loads page 1 again (the menu's reload). */
	public static void load(CListView view, BaseActivity activity) {
		view.page = 1;
		view.lastFirstVisible = -1;
		view.refreshing = true;
		showProgressDialog(view);
		// The page is fetched off the UI thread; notifyLoaded brings it back.
		new Thread(view.loadRunnable).start();
	}

	/** Loads the list of the category chosen in the category row, which it marks. */
	public static void reload(CListView view, BaseActivity activity) {
		// Needs setSelectedAction first and a category row, since categoryAdapter is null without
		// one. indexOf gives -1 for an action not in the row.
		view.request = view.selectedAction.copy();
		view.selectedCategory = view.categories.indexOf(view.selectedAction);
		view.categoryAdapter.notifyDataSetChanged();
		load(view, activity);
	}

	/** Called by the load thread when a page has loaded: merges it on the UI thread. */
	public static void notifyLoaded(CListView view) {
		// The page count is read on the load thread; the merge itself runs on the main looper.
		view.pageCount = view.listData.paging.totalPages;
		view.handler.post(new ListFetchRunnable(view));
	}

	public static void showProgressDialog(CListView view) {
		// One dialog per view, made on first use and then reused.
		if (view.progressDialog == null) {
			view.progressDialog = new ProgressDialog(view.activity);
			view.progressDialog.setMessage(view.activity.getString(R.string.loading_message));
		}
		view.progressDialog.show();
	}

	public static void setHeader(CListView view, String header) {
		view.headerView.setText(header);
		// An empty header hides the view. A null header fails on equals.
		view.headerView.setVisibility(header.equals("") ? View.GONE : View.VISIBLE);
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CListView view) {
		return view.request;
	}

	public static GalleryData getListData(CListView view) {
		return view.listData;
	}

	public static void setListData(CListView view, GalleryData data) {
		view.listData = data;
	}

	public static int getListType(CListView view) {
		return view.listType;
	}

	public static ArrayList getGalleryItems(CListView view) {
		return view.galleryItems;
	}

	public static ArrayList getImageItems(CListView view) {
		return view.imageItems;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	public static ListLoadRunnable getLoadRunnable(CListView view) {
		return view.loadRunnable;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static void setPage(CListView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListView view) {
		view.page++;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static int getLastFirstVisible(CListView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView view, int position) {
		view.lastFirstVisible = position;
	}

	public static int getSelectedCategory(CListView view) {
		return view.selectedCategory;
	}

	public static void setSelectedAction(CListView view, ActionItem action) {
		view.selectedAction = action;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	/** Clearing the flag ends a load, so the progress dialog goes too. */
	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
		if (!loading && view.progressDialog != null) {
			view.progressDialog.dismiss();
		}
	}

	public static boolean isRefreshing(CListView view) {
		return view.refreshing;
	}

	public static void setRefreshing(CListView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setReloading(CListView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static boolean isCacheable(CListView view) {
		return view.cacheable;
	}
}
