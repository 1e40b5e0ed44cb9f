package cn.ralrotra.client2103969.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryData;
import unnamed.ListHideLoadingCallback;
import unnamed.ListLoadTask;
import unnamed.ListRefreshCallback;
import unnamed.ListReloadCallback;
import unnamed.FullListScrollListener;
import unnamed.ListUpdateTask;
import unnamed.FullListStatusChoiceListener;
import unnamed.PageResult;

/**
 * The full list (listMode 4): the list's items as plain rows and cards (FullItemListAdapter), or, when a
 * page has no items, its images as rows with action buttons (FullListAdapter). The last row loads
 * the next page while pages remain; a failed page shows its status.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ListView listView;
	private View loadingView;
	/**
	 * Bound to the looper of the thread that builds the view, so posted updates run there.
	 */
	private Handler handler = new Handler();
	/** What the list loads: the action, or the link of an image row once one was tapped. */
	private ActionItem request;
	private GalleryData result;
	private ArrayList galleryItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private int page = 1;
	/**
	 * -1 means no position seen yet, so the first scroll report always counts as a change.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	/**
	 * Starts true, the same value reload() sets, so the first update is handled like a reload.
	 */
	private boolean reloading = true;
	private boolean firstLoad = true;
	/** Whether a load may take a cached answer. */
	private boolean cacheable;
	private ListLoadTask loadTask = new ListLoadTask(this);

	public CListFullView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.clist_full, this);
	}

	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		this.request = item.copy();
		this.result = data;
		listView = (ListView) findViewById(R.id.full_list);
		loadingView = findViewById(R.id.full_loading);
		listView.setOnScrollListener(new FullListScrollListener(this));
		activity.setReloadListener(new ListRefreshCallback(this));
		activity.addPageListener(new ListReloadCallback(this));
		activity.addPageListener(new ListHideLoadingCallback(this));
		// the first page came with the screen
		firstLoad = false;
		// Runs directly on the calling thread, not through the handler, so page 1 is shown before
		// bind returns.
		new ListUpdateTask(this).run();
	}

	/** A failed page's status: its message, its actions, retry (unless disabled) and close. */
	public void showStatus(PageResult result) {
		// Labels are the actions, then retry unless it is disabled, then close. With 2 actions and
		// retry allowed: size 3, array 4, [a0, a1, retry, close]. With retry disabled: [a0, a1,
		// close].
		int size = result.actions.size() + 1;
		CharSequence[] labels = new CharSequence[!result.retryDisabled ? size + 1 : size];
		for (int i = 0; i < result.actions.size(); i++) {
			labels[i] = result.actions.get(i).label;
		}
		if (!result.retryDisabled) {
			labels[labels.length - 2] = activity.getString(R.string.button_retry);
		}
		labels[labels.length - 1] = activity.getString(R.string.button_close);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.dialog_title) + ":" + result.message);
		builder.setIcon(R.drawable.dialog_icon);
		// The listener gets the labels so it can tell which entry the chosen index is.
		builder.setItems(labels, new FullListStatusChoiceListener(this, result, labels));
		try {
			// show() can throw when the activity's window is no longer valid.
			builder.create().show();
		} catch (Exception e) {
			// a dialog that cannot be shown is ignored
		}
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static ActionItem getRequest(CListFullView view) {
		return view.request;
	}

	public static boolean isCacheable(CListFullView view) {
		return view.cacheable;
	}

	public static GalleryData getResult(CListFullView view) {
		return view.result;
	}

	public static void setResult(CListFullView view, GalleryData result) {
		view.result = result;
	}

	public static ArrayList getGalleryItems(CListFullView view) {
		return view.galleryItems;
	}

	public static ArrayList getImageItems(CListFullView view) {
		return view.imageItems;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void setPage(CListFullView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListFullView view) {
		view.page++;
	}

	/** The pages known so far: one more than the current while the server says another follows. */
	public static int getPageCount(CListFullView view) {
		// With page 3: 4 while the last answer says more follow; 3 when it was the last page or no
		// answer is held yet.
		return view.result == null || view.result.result.lastPage ? view.page : view.page + 1;
	}

	public static int getLastFirstVisible(CListFullView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListFullView view, int position) {
		view.lastFirstVisible = position;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReloading(CListFullView view) {
		return view.reloading;
	}

	public static void setReloading(CListFullView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static void setFirstLoad(CListFullView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static ListLoadTask getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	/** Hands a loaded page to the UI thread, which adds it to the list. */
	public static void postUpdate(CListFullView view) {
		// The load task runs on its own thread, so the list may only be changed through the
		// handler.
		view.handler.post(new ListUpdateTask(view));
	}

	public static void showLoading(CListFullView view) {
		view.loadingView.setVisibility(View.VISIBLE);
	}

	public static void hideLoading(CListFullView view) {
		view.loadingView.setVisibility(View.GONE);
	}

	/** Before a load that replaces the list: the loading state, and the scroll trigger reset. */
	public static void prepareReload(CListFullView view) {
		// Back to -1 so the next scroll report is seen as new and can trigger a load again.
		view.lastFirstVisible = -1;
		showLoading(view);
	}

	/** Loads the list again from its first page. */
	public static void reload(CListFullView view) {
		// Page and flag are set before the thread starts, so the task reads page 1 and the reload
		// state.
		view.page = 1;
		view.reloading = true;
		prepareReload(view);
		new Thread(view.loadTask).start();
	}
}
