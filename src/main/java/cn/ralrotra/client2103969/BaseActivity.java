package cn.ralrotra.client2103969;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.component.LayoutRelative;
import cn.ralrotra.client2103969.view.BaseMenuBar;

import java.util.ArrayList;

import unnamed.ActionGroupArgs;
import unnamed.ActionItem;
import unnamed.ActionLoadTask;
import unnamed.AppUtils;
import unnamed.Callback;
import unnamed.Callback2;
import unnamed.ContentPage;
import unnamed.HtmlPageLoadTask;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListPageLoadTask;
import unnamed.ModulePageLoadTask2;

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
	private Callback reloadListener;
	private Callback2 itemListener;
	private final ArrayList<Callback> pageLoaders = new ArrayList<Callback>();
	private final ArrayList<Callback2> pageListeners = new ArrayList<Callback2>();
	private final ArrayList<ContentPage> pages = new ArrayList<ContentPage>();
	private boolean animating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base);
		contentLayout = (LayoutRelative) findViewById(R.id.content_layout);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		defaultAvatar = defaultImage;
		defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		displayWidth = screenWidth - 40;
		Intent intent = getIntent();
		item = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		if (item != null) {
			setTitle(item.title);
			load();
		}
		ArrayList<ActionItem> menu = new ArrayList<ActionItem>();
		for (int kind : MENU_KINDS) {
			ActionItem button = new ActionItem();
			button.kind = kind;
			menu.add(button);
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
		contentLayout.removeAllViews();
		if (intent.hasExtra("ListInfo")) {
			new ListPageLoadTask(this, item, null, "", -1, args, contentLayout, params).execute();
		} else if (intent.hasExtra("HtmlPageInfo")) {
			new HtmlPageLoadTask(this, item, null, "", -1, innerItem, contentLayout, params).execute();
		} else if (intent.hasExtra("ModulePage")) {
			new ModulePageLoadTask2(this, item, null, "", -1, innerItem, contentLayout, params).execute();
		} else if (intent.hasExtra("ApiFormShowList")) {
			new ActionLoadTask(this, item, null, "", intent.getIntExtra("ShareType", 0), -1, args, contentLayout, params).execute();
		}
	}

	/** The menu's reload: the view's own reload when it set one, else the whole screen again. */
	public void refresh() {
		if (reloadListener != null) {
			reloadListener.onCallback();
		} else if (!pageLoaders.isEmpty()) {
			for (Callback loader : pageLoaders) {
				loader.onCallback();
			}
		} else {
			load();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (Callback2 listener : pageListeners) {
			listener.onCallback();
		}
	}

	public void setAppUtils(AppUtils appUtils) {
		this.appUtils = appUtils;
	}

	public void setReloadListener(Callback listener) {
		reloadListener = listener;
	}

	public void setItemListener(Callback2 listener) {
		itemListener = listener;
	}

	public void addPageListener(Callback loader) {
		pageLoaders.add(loader);
	}

	public void addPageListener(Callback2 listener) {
		pageListeners.add(listener);
	}

	/** Keeps a content page that this screen showed, so that it can be shown again. */
	public void addPage(ContentPage page) {
		pages.add(page);
	}

	/** Shows again the page kept at position, through the content view's item listener. */
	public void showPage(int position, boolean animate) {
		if (position >= 0 && position < pages.size() && itemListener != null) {
			while (pages.size() > position + 1) {
				pages.remove(pages.size() - 1);
			}
			itemListener.onCallback();
		}
	}

	public static void moveBy(BaseActivity activity, int dx) {
		activity.contentLayout.scrollBy(-dx, 0);
	}

	public static void setAnimating(BaseActivity activity, boolean value) {
		activity.animating = value;
	}

	// ContentShowView's members (begin)
	/** Shows a content page again, as its content view's item listener asks: its title becomes the screen's. */
	public void showPage(ContentPage page) {
		pageTitle = page.title;
		setTitle(page.title);
	}

	/** A content page's own items (open URL, font size, night mode ...) join the options menu. */
	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			if (contentLayout.getChildAt(i) instanceof cn.ralrotra.client2103969.view.ContentShowView) {
				cn.ralrotra.client2103969.view.ContentShowView view = (cn.ralrotra.client2103969.view.ContentShowView) contentLayout.getChildAt(i);
				cn.ralrotra.client2103969.view.ContentShowView.setOptionsMenu(view, menu);
				view.updateMenu(true);
			}
		}
		return super.onPrepareOptionsMenu(menu);
	}
	// ContentShowView's members (end)

	// WeiboDetailPageView's members (begin)
	/** Shows a detail page that a view already holds (as the view resumes): its title becomes the screen's. */
	public void showDetail(ContentPage page) {
		if (page != null && !page.title.equals("")) {
			pageTitle = page.title;
			setTitle(page.title);
		}
	}
	// WeiboDetailPageView's members (end)

	// CListView's and CListGridImgTxtView's members (begin)
	/** Applies a list page the view holds (as it loads or resumes): its title becomes the screen's. */
	public void applyData(unnamed.GalleryData data) {
		if (data != null && !data.result.title.equals("")) {
			pageTitle = data.result.title;
			setTitle(data.result.title);
		}
	}
	// CListView's and CListGridImgTxtView's members (end)
}
