package cn.ralrotra.client2103969.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.ModulePageErrorChoiceListener;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageReloader;
import unnamed.ModulePageWebClient;
import unnamed.PageResult;

/**
 * The module page of an action (paramCount &gt; 0): its HTML in a WebView, or its modules laid out
 * by a ModulePageLayout. The page that the load task brought is shown at once; the menu's reload
 * fetches it again (ModulePageLoadTask on a thread), offering retry and cancel when that fails.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ModulePage data;
	private boolean loading;
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private ModulePageLoadTask loadTask;
	private WebView webView;
	private View container;
	private ModulePageLayout pageLayout;

	public ModulePageView(Context context) {
		super(context);
	}

	/**
	 * Inflation happens here, not in the constructor, so the view fields stay null until init
	 * runs. page is an answer already loaded, or null to fetch it now.
	 */
	public void init(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.action = item;
		inflate(activity, R.layout.module_page_view, this);
		webView = (WebView) findViewById(R.id.module_web);
		container = findViewById(R.id.module_container);
		pageLayout = (ModulePageLayout) findViewById(R.id.module_page_layout);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading));
		// The task and the listeners exist before the branch below because reloadPage starts
		// loadTask at once.
		loadTask = new ModulePageLoadTask(this);
		activity.setReloadListener(new ModulePageReloader(this));
		activity.addPageListener(new ModulePageReloader(this));
		activity.addPageListener(new ModulePageRefresher(this));
		if (page != null) {
			data = page;
			showContent(this);
		} else {
			reloadPage(this);
		}
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static ActionItem getAction(ModulePageView view) {
		return view.action;
	}

	/** What the request adds to the page's URL: the action's parameter. */
	public static String getParams(ModulePageView view) {
		return view.action.actionParam;
	}

	public static ModulePage getData(ModulePageView view) {
		return view.data;
	}

	public static void setResult(ModulePageView view, ModulePage page) {
		view.data = page;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean value) {
		view.loading = value;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static ModulePageLoadTask getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static View getContainer(ModulePageView view) {
		return view.container;
	}

	public static ModulePageLayout getPageLayout(ModulePageView view) {
		return view.pageLayout;
	}

	/** Shows the loaded page, on the view's thread. */
	public static void showContent(ModulePageView view) {
		// handler belongs to the thread that built the view, so the refresh runs there even when a
		// load thread calls this.
		view.handler.post(new ModulePageRefreshTask(view));
	}

	/** The page is shown: its title becomes the screen's. */
	public static void onLoadFinished(ModulePageView view) {
		// An empty title leaves the screen's current title as it is. The progress dialog closes
		// either way.
		if (!view.data.result.title.equals("")) {
			view.activity.pageTitle = view.data.result.title;
			view.activity.setTitle(view.data.result.title);
		}
		view.progressDialog.dismiss();
	}

	/** Fetches the page again from the server. */
	public static void reloadPage(ModulePageView view) {
		// Each call starts a new thread running the same task. The spinner stays up until
		// onLoadFinished or showChoiceDialog dismisses it.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Draws the page again as the screen comes back. */
	public static void refreshPage(ModulePageView view) {
		// invalidate only schedules a redraw of the container and must be called on the UI thread.
		view.container.invalidate();
	}

	/** A failed load: the answer's own actions, then retry (unless the answer forbids it) and cancel. */
	public final void showChoiceDialog(Context context, PageResult pageResult) {
		// One slot for cancel, plus one for retry unless disabled. With 2 actions and retry
		// allowed the array is [a0, a1, retry, cancel], 4 long. With retry disabled it is [a0, a1,
		// cancel].
		int size = pageResult.actions.size() + 1;
		CharSequence[] array = new CharSequence[!pageResult.retryDisabled ? size + 1 : size];
		for (int i = 0; i < pageResult.actions.size(); ++i) {
			array[i] = pageResult.actions.get(i).title;
		}
		if (!pageResult.retryDisabled) {
			array[array.length - 2] = context.getString(R.string.retry);
		}
		array[array.length - 1] = context.getString(R.string.cancel);
		// The spinner from reloadPage is closed before the choice appears.
		progressDialog.dismiss();
		new AlertDialog.Builder(context).setTitle(context.getString(R.string.error_title) + ":" + pageResult.message)
				.setIcon(R.drawable.error).setItems(array, new ModulePageErrorChoiceListener(this, pageResult, context, array)).show();
	}
}
