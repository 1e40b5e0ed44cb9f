package cn.ralrotra.client2103969;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.component.LayoutRelative;
import cn.ralrotra.client2103969.view.ActionView;
import cn.ralrotra.client2103969.view.BaseMenuBar;
import cn.ralrotra.client2103969.view.ContentShowView;
import cn.ralrotra.client2103969.view.InnerWebView;

import java.util.ArrayList;

import unnamed.ActionGroup;
import unnamed.ActionGroupArgs;
import unnamed.ActionItem;
import unnamed.ActionLoadTask;
import unnamed.ActivityResultListener;
import unnamed.AppUtils;
import unnamed.BaseActivitySlideListener;
import unnamed.ContentSlideTask;
import unnamed.EmptyDialogListener;
import unnamed.ReloadCallback;
import unnamed.ResumeCallback;
import unnamed.ContentPage;
import unnamed.GalleryData;
import unnamed.HtmlPageLoadTask;
import unnamed.ImageLoader;
import unnamed.DestroyCallback;
import unnamed.InnerItem;
import unnamed.ListItemView;
import unnamed.ListPageLoadTask;
import unnamed.MapPauseHelper;
import unnamed.MapRestoreHelper;
import unnamed.ModulePageOpenTask;
import unnamed.PageOpenClickListener;
import unnamed.StateCallback;

/**
 * The screen that shows one action: a list, a page, a module page or a form. The load task that
 * opened it put the action under "ActionItem" and what it loaded under "ListInfo",
 * "HtmlPageInfo", "ModulePage" or "ApiFormShowList"; load() builds the view for it inside the
 * content layout, as the load tasks' embedded mode does.
 */
public class BaseActivity extends Activity implements BaseMenuBar.MenuListener {
	public final ImageLoader imageLoader = new ImageLoader();
	public Bitmap defaultImage;
	public Bitmap defaultAvatar;
	public Bitmap defaultIcon;
	public int screenWidth;
	public int displayWidth;
	public LayoutRelative contentLayout;
	public String pageTitle = "";

	private ActionItem item;
	private InnerItem innerItem;
	private AppUtils appUtils;
	private ReloadCallback reloadListener;
	private ResumeCallback itemListener;
	private final ArrayList<ReloadCallback> pageLoaders = new ArrayList<ReloadCallback>();
	private final ArrayList<ResumeCallback> pageListeners = new ArrayList<ResumeCallback>();
	private final ArrayList<DestroyCallback> destroyListeners = new ArrayList<DestroyCallback>();
	private final ArrayList<ContentPage> pages = new ArrayList<ContentPage>();
	private boolean animating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every screen registers with the application on creation, as the other activities here
		// do.
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base);
		contentLayout = (LayoutRelative) findViewById(R.id.content_layout);
		contentLayout.slideListener = new BaseActivitySlideListener(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		// The avatar placeholder is the same bitmap object as the image placeholder, not a second
		// decode.
		defaultAvatar = defaultImage;
		defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// The width left for content, e.g. 1080 px wide gives 1040.
		displayWidth = screenWidth - 40;
		Intent intent = getIntent();
		item = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		// Without an action the content layout stays empty and the menu bar gets an empty title.
		if (item != null) {
			setTitle(item.title);
			load();
		}
		// The fixed buttons come first and the group's actions follow them, in that order.
		ArrayList<ActionItem> menu = new ArrayList<ActionItem>();
		for (int kind : MENU_KINDS) {
			ActionItem button = new ActionItem();
			button.kind = kind;
			menu.add(button);
		}
		// The other actions of the group this one was launched from (a home category, a module item).
		if (innerItem instanceof ActionGroupArgs) {
			ActionGroupArgs group = (ActionGroupArgs) innerItem;
			// A category wins over a module item; when category is null, moduleItem must be set.
			menu.addAll(group.category != null ? group.category.items : group.moduleItem.actions);
		}
		((BaseMenuBar) findViewById(R.id.menu_bar)).setup(this, menu, item == null ? "" : item.title, this);
	}

	/** The menu bar's buttons: back, home, reload and more. */
	private static final int[] MENU_KINDS = { 101, 100, 105, 102 };

	public void onMenuClick() {
		openOptionsMenu();
	}

	/** Builds the view of this screen's action in the content layout, loading its data afresh. */
	public void load() {
		Intent intent = getIntent();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ActionGroupArgs args = innerItem instanceof ActionGroupArgs ? (ActionGroupArgs) innerItem : null;
		// Cleared first so that a reload replaces the view instead of stacking a second one.
		contentLayout.removeAllViews();
		// The loaded-data extras are checked before the action's type, and only the first match is
		// built. Past the extras this needs item to be non-null.
		if (intent.hasExtra("ListInfo")) {
			new ListPageLoadTask(this, item, null, "", -1, args, contentLayout, params).execute();
		} else if (intent.hasExtra("HtmlPageInfo")) {
			new HtmlPageLoadTask(this, item, null, "", -1, innerItem, contentLayout, params).execute();
		} else if (intent.hasExtra("ModulePage")) {
			new ModulePageOpenTask(this, item, null, "", -1, innerItem, contentLayout, params).execute();
		} else if (intent.hasExtra("ApiFormShowList")) {
			if (item.zid == 0 && item.actionId == 0) { // a form carried whole (a share's): no group to ask for
				ActionView view = new ActionView(this);
				view.setup(this, item, (ActionGroup) intent.getSerializableExtra("ApiFormShowList"), 0);
				contentLayout.addView(view, params);
			} else {
				new ActionLoadTask(this, item, null, "", intent.getIntExtra("ShareType", 0), -1, args, contentLayout, params).execute();
			}
		} else if (item.type == 10 || item.type == 14) { // a web page (type 10, or 14 with its app not installed): InnerWebView shows the page at the item's source id
			InnerWebView view = new InnerWebView(this);
			view.setup(this, item);
			contentLayout.addView(view, params);
		}
	}

	/** The menu's reload: the view's own reload when it set one, else the whole screen again. */
	public void refresh() {
		// Only one source reloads: the view's single listener, else every page loader, else a full
		// load.
		if (reloadListener != null) {
			reloadListener.onCallback();
		} else if (!pageLoaders.isEmpty()) {
			for (ReloadCallback loader : pageLoaders) {
				loader.onCallback();
			}
		} else {
			load();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, the first one after onCreate included.
		for (ResumeCallback listener : pageListeners) {
			listener.onCallback();
		}
	}

	@Override
	protected void onDestroy() {
		// Listeners run before super.onDestroy, while the views are still attached.
		for (DestroyCallback listener : destroyListeners) {
			listener.onCallback();
		}
		super.onDestroy();
	}

	/** Work of a view to run when this screen is destroyed (stopping a sensor, a map ...). */
	public void addDestroyListener(DestroyCallback listener) {
		destroyListeners.add(listener);
	}

	public void setAppUtils(AppUtils appUtils) {
		this.appUtils = appUtils;
	}

	public void setReloadListener(ReloadCallback listener) {
		reloadListener = listener;
	}

	public void setItemListener(ResumeCallback listener) {
		itemListener = listener;
	}

	public void addPageListener(ReloadCallback loader) {
		pageLoaders.add(loader);
	}

	public void addPageListener(ResumeCallback listener) {
		pageListeners.add(listener);
	}

	/** Keeps a content page that this screen showed, so that it can be shown again. */
	public void addPage(ContentPage page) {
		pages.add(page);
	}

	/**
	 * Shows again the page kept at position (the pages after it are dropped), through the content
	 * view's item listener; with animate the content slides in from the right.
	 */
	public void showPage(int position, boolean animate) {
		// An out-of-range position, or no item listener, changes nothing and keeps every page.
		if (position >= 0 && position < pages.size() && itemListener != null) {
			// Trims until position is the last page, e.g. 5 pages and position 2 leave 3.
			while (pages.size() > position + 1) {
				pages.remove(pages.size() - 1);
			}
			// Set through setAnimating; while a slide runs, a further call shows the page without
			// starting another.
			if (animate && !animating) {
				// The content starts a full screen width off to the right before it slides back.
				contentLayout.scrollTo(-screenWidth, 0);
				new ContentSlideTask(this).execute(new Integer[] { screenWidth, -SLIDE_STEP });
			}
			// The page is shown whether or not it slides.
			itemListener.onCallback();
		}
	}

	private static final int SLIDE_STEP = 40;
	/** An id and a group of its own: a content page's items (ContentShowView.updateMenu) are 0 to 5 in group 0. */
	private static final int MENU_PAGES = 100;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(MENU_PAGES, MENU_PAGES, 0, R.string.menu_pages);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == MENU_PAGES) {
			showPageList();
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	/** The pages this screen showed, one row each; a tap goes back to that page. */
	private void showPageList() {
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < pages.size(); i++) {
			ListItemView row = new ListItemView(this, this);
			row.titleView.setText(pages.get(i).title);
			row.setOnClickListener(new PageOpenClickListener(this, i));
			row.titleView.setOnClickListener(new PageOpenClickListener(this, i));
			row.divider.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
			list.addView(row);
		}
		new AlertDialog.Builder(this).setTitle(R.string.menu_pages).setView(list)
				.setNegativeButton(R.string.cancel, new EmptyDialogListener(this)).show();
	}

	public static void moveBy(BaseActivity activity, int dx) {
		// Scrolling is the opposite of movement: a positive dx moves the content right.
		activity.contentLayout.scrollBy(-dx, 0);
	}

	public static void setAnimating(BaseActivity activity, boolean value) {
		activity.animating = value;
	}

	/** A content page's own items (open URL, font size, night mode ...) join the options menu. */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs each time the menu opens, so every ContentShowView child adds its items afresh.
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			if (contentLayout.getChildAt(i) instanceof ContentShowView) {
				ContentShowView view = (ContentShowView) contentLayout.getChildAt(i);
				ContentShowView.setOptionsMenu(view, menu);
				view.updateMenu(true);
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/** A list page that a view shows (again): the answer's title, when it has one, becomes the screen's. */
	public void applyPageData(GalleryData data) {
		// data.result must be non-null; an empty title keeps the current one.
		if (data != null && !data.result.title.equals("")) {
			pageTitle = data.result.title;
			setTitle(pageTitle);
		}
	}

	private StateCallback stateListener;
	private MapPauseHelper pauseHelper;
	private MapRestoreHelper restoreHelper;

	public void setStateListener(StateCallback listener) {
		stateListener = listener;
	}

	public void setPauseHelper(MapPauseHelper helper) {
		pauseHelper = helper;
	}

	public void setRestoreHelper(MapRestoreHelper helper) {
		restoreHelper = helper;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a view that set a pause helper (a map) is paused.
		if (pauseHelper != null) {
			pauseHelper.pauseMap();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The view's state goes into the same bundle after the activity's own.
		if (stateListener != null) {
			stateListener.saveState(outState);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (restoreHelper != null) {
			restoreHelper.restoreMapState(savedInstanceState);
		}
	}

	private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();

	/** A page's title (a web page's, once loaded) becomes the screen's. */
	public void updateTitle(String title, String subtitle) {
		pageTitle = title;
		setTitle(title);
	}

	/** A view that started an activity for a result (a file, a photo) gets every result. */
	public void addResultListener(ActivityResultListener listener) {
		resultListeners.add(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every listener gets every result whatever the request code, so each must check its own.
		for (ActivityResultListener listener : resultListeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** Shows a detail page that a view already holds (as the view resumes): its title becomes the screen's. */
	public void showDetail(ContentPage page) {
		// A null page or an empty title keeps the current title.
		if (page != null && !page.title.equals("")) {
			pageTitle = page.title;
			setTitle(page.title);
		}
	}

	/** Shows a view's page layout once the view has filled it. */
	public void showContent(View pageLayout) {
		pageLayout.setVisibility(View.VISIBLE);
	}

}
