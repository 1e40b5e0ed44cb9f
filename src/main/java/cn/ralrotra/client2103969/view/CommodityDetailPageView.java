/*
 * Shows one product page: the constructor inflates the layout, and init keeps the activity, action
 * and page, looks up every view, builds a spinner progress dialog, posts a CommodityDetailUpdater
 * to fill the views from the page's product, and registers two page listeners. load shows the
 * dialog and refetches on a new thread through a single shared DetailLoadRunnable, and does
 * nothing while the loading flag is set. showError builds a choice dialog from a failed result.
 * All state, including the action items and picture lists that start as null, is read and replaced
 * from outside through static accessors that take the instance.
 */
package cn.ralrotra.client2103969.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

import unnamed.ActionChoiceListener;
import unnamed.ActionItem;
import unnamed.CommodityDetailUpdater;
import unnamed.ContentPage;
import unnamed.DetailCallbackLoad;
import unnamed.DetailCallbackRefresh;
import unnamed.DetailLoadRunnable;
import unnamed.PageResult;
import unnamed.ProductDetail;

/**
 * The product page (pageType 2): the product that its ContentPage carries, filled in by
 * CommodityDetailUpdater. The screen's reload fetches the page again (DetailLoadRunnable).
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ContentPage pageData;
	/**
	 * Created without a looper argument, so it uses the looper of the thread that builds the view;
	 * runnables from setUI run there.
	 */
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * load only reads this flag; it changes only through setLoading.
	 */
	private boolean loading;
	/**
	 * One runnable for the view's lifetime; each load wraps this same object in a new Thread.
	 */
	private final Runnable loadRunnable = new DetailLoadRunnable(this);

	/**
	 * These four actions, pictures and images stay null until their setters are called.
	 */
	private ActionItem buyAction;
	private ActionItem serviceAction;
	private ActionItem couponAction;
	private ActionItem shopAction;
	private String[] pictures;
	private ArrayList images;

	private View pageLayout;
	private ImageView mainImageView;
	private ImageView shareButton;
	private TextView titleView;
	private TextView priceView;
	private TextView priceNoteView;
	private TextView originalPriceView;
	private TextView locationView;
	private TextView extraInfoView;
	private TextView noticeView;
	private View buyButton;
	private TextView buyButtonText;
	private View couponButton;
	private TextView couponButtonText;
	private View shopLayout;
	private ImageView shopLogoView;
	private TextView shopNameView;
	private ImageView shopBadgeView;
	private View shopEntryView;
	private View serviceLayout;
	private TextView serviceTitleView;
	private TextView serviceSubtitleView;
	private TextView serviceDescriptionView;
	private View imagesLayout;
	private GridView imagesGrid;

	public CommodityDetailPageView(Context context) {
		super(context);
		// Inflating here, with this view as root, lets init find every child right after
		// construction.
		LayoutInflater.from(context).inflate(R.layout.commodity_detail, this);
	}

	/**
	 * Must run before load, which shows the progress dialog that is only created here.
	 */
	public void init(BaseActivity activity, ActionItem item, ContentPage page) {
		this.activity = activity;
		this.actionItem = item;
		this.pageData = page;
		pageLayout = findViewById(R.id.commodity_page);
		mainImageView = (ImageView) findViewById(R.id.commodity_main_image);
		shareButton = (ImageView) findViewById(R.id.commodity_share);
		titleView = (TextView) findViewById(R.id.commodity_title);
		priceView = (TextView) findViewById(R.id.commodity_price);
		priceNoteView = (TextView) findViewById(R.id.commodity_price_note);
		originalPriceView = (TextView) findViewById(R.id.commodity_original_price);
		locationView = (TextView) findViewById(R.id.commodity_location);
		extraInfoView = (TextView) findViewById(R.id.commodity_extra_info);
		noticeView = (TextView) findViewById(R.id.commodity_notice);
		buyButton = findViewById(R.id.commodity_buy);
		buyButtonText = (TextView) findViewById(R.id.commodity_buy_text);
		couponButton = findViewById(R.id.commodity_coupon);
		couponButtonText = (TextView) findViewById(R.id.commodity_coupon_text);
		shopLayout = findViewById(R.id.commodity_shop);
		shopLogoView = (ImageView) findViewById(R.id.commodity_shop_logo);
		shopNameView = (TextView) findViewById(R.id.commodity_shop_name);
		shopBadgeView = (ImageView) findViewById(R.id.commodity_shop_badge);
		shopEntryView = findViewById(R.id.commodity_shop_entry);
		serviceLayout = findViewById(R.id.commodity_service);
		serviceTitleView = (TextView) findViewById(R.id.commodity_service_title);
		serviceSubtitleView = (TextView) findViewById(R.id.commodity_service_subtitle);
		serviceDescriptionView = (TextView) findViewById(R.id.commodity_service_description);
		imagesLayout = findViewById(R.id.commodity_images);
		imagesGrid = (GridView) findViewById(R.id.commodity_images_grid);

		// Cancelable by back or an outside touch; cancelling only closes the dialog and does not
		// stop a running load thread.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// Posted rather than applied at once: on the handler's own thread the views are filled
		// after init returns.
		setUI(activity, page.product);
		// Both listeners wrap this view and are registered after the first fill is already queued.
		activity.addPageListener(new DetailCallbackLoad(this));
		activity.addPageListener(new DetailCallbackRefresh(this));
	}

	/** Fills the page from the product, on the view's handler. */
	public void setUI(BaseActivity activity, ProductDetail product) {
		// Posting lets setUI be called from a load thread while the views are still changed on the
		// handler's thread.
		handler.post(new CommodityDetailUpdater(this, product, activity));
	}

	/** A failed status: a choice of the result's actions, retry (unless disabled) and close. */
	public void showError(BaseActivity activity, PageResult result) {
		// size counts the result's actions plus the close choice; retry adds one more slot unless
		// it is disabled.
		int size = result.actions.size() + 1;
		// With 2 actions and retry allowed the array has 4 slots, [action 0, action 1, retry,
		// close]; with retry disabled it has 3, [action 0, action 1, close].
		CharSequence[] choices = new CharSequence[!result.retryDisabled ? size + 1 : size];
		for (int i = 0; i < result.actions.size(); i++) {
			choices[i] = result.actions.get(i).label;
		}
		if (!result.retryDisabled) {
			// Retry takes the slot just before close, which exists only when retry is allowed.
			choices[choices.length - 2] = activity.getString(R.string.button_retry);
		}
		choices[choices.length - 1] = activity.getString(R.string.button_close);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The title joins the dialog_title string, a colon and the result's title, so a title
		// "Timeout" gives dialog_title followed by ":Timeout".
		builder.setTitle(activity.getString(R.string.dialog_title) + ":" + result.title);
		builder.setIcon(R.drawable.dialog_icon);
		// ActionChoiceListener gets the same choices array, so it sees the labels in the order
		// built above.
		builder.setItems(choices, new ActionChoiceListener(this, result, activity, choices));
		// An exception from creating or showing the dialog, such as when the activity's window is
		// already gone, is caught and dropped, and the caller goes on.
		try {
			builder.create().show();
		} catch (Exception e) {
			// a dialog that cannot be shown is ignored
		}
	}

	/** Fetches the page again unless a fetch is running. */
	public static void load(CommodityDetailPageView view, BaseActivity activity) {
		// While the flag is set the call does nothing, neither showing the dialog nor starting a
		// thread.
		if (!view.loading) {
			// The dialog is shown on the calling thread before the load thread starts.
			view.progressDialog.show();
			new Thread(view.loadRunnable).start();
		}
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static ContentPage getPageData(CommodityDetailPageView view) {
		return view.pageData;
	}

	/**
	 * Like the other setters here, it returns the value it assigns.
	 */
	public static ContentPage setPageData(CommodityDetailPageView view, ContentPage page) {
		return view.pageData = page;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	/**
	 * Returns the new value; setting it to false does not close the progress dialog.
	 */
	public static boolean setLoading(CommodityDetailPageView view, boolean loading) {
		return view.loading = loading;
	}

	public static Runnable getLoadRunnable(CommodityDetailPageView view) {
		return view.loadRunnable;
	}

	public static ActionItem getBuyAction(CommodityDetailPageView view) {
		return view.buyAction;
	}

	public static ActionItem setBuyAction(CommodityDetailPageView view, ActionItem action) {
		return view.buyAction = action;
	}

	public static ActionItem getServiceAction(CommodityDetailPageView view) {
		return view.serviceAction;
	}

	public static ActionItem setServiceAction(CommodityDetailPageView view, ActionItem action) {
		return view.serviceAction = action;
	}

	public static ActionItem getCouponAction(CommodityDetailPageView view) {
		return view.couponAction;
	}

	public static ActionItem setCouponAction(CommodityDetailPageView view, ActionItem action) {
		return view.couponAction = action;
	}

	public static ActionItem getShopAction(CommodityDetailPageView view) {
		return view.shopAction;
	}

	public static ActionItem setShopAction(CommodityDetailPageView view, ActionItem action) {
		return view.shopAction = action;
	}

	public static String[] getPictures(CommodityDetailPageView view) {
		return view.pictures;
	}

	public static String[] setPictures(CommodityDetailPageView view, String[] pictures) {
		return view.pictures = pictures;
	}

	public static ArrayList getImages(CommodityDetailPageView view) {
		return view.images;
	}

	public static ArrayList setImages(CommodityDetailPageView view, ArrayList images) {
		return view.images = images;
	}

	public static View getPageLayout(CommodityDetailPageView view) {
		return view.pageLayout;
	}

	public static ImageView getMainImageView(CommodityDetailPageView view) {
		return view.mainImageView;
	}

	public static ImageView getShareButton(CommodityDetailPageView view) {
		return view.shareButton;
	}

	public static TextView getTitleView(CommodityDetailPageView view) {
		return view.titleView;
	}

	public static TextView getPriceView(CommodityDetailPageView view) {
		return view.priceView;
	}

	public static TextView getPriceNoteView(CommodityDetailPageView view) {
		return view.priceNoteView;
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView view) {
		return view.originalPriceView;
	}

	public static TextView getLocationView(CommodityDetailPageView view) {
		return view.locationView;
	}

	public static TextView getExtraInfoView(CommodityDetailPageView view) {
		return view.extraInfoView;
	}

	public static TextView getNoticeView(CommodityDetailPageView view) {
		return view.noticeView;
	}

	public static View getBuyButton(CommodityDetailPageView view) {
		return view.buyButton;
	}

	public static TextView getBuyButtonText(CommodityDetailPageView view) {
		return view.buyButtonText;
	}

	public static View getCouponButton(CommodityDetailPageView view) {
		return view.couponButton;
	}

	public static TextView getCouponButtonText(CommodityDetailPageView view) {
		return view.couponButtonText;
	}

	public static View getShopLayout(CommodityDetailPageView view) {
		return view.shopLayout;
	}

	public static ImageView getShopLogoView(CommodityDetailPageView view) {
		return view.shopLogoView;
	}

	public static TextView getShopNameView(CommodityDetailPageView view) {
		return view.shopNameView;
	}

	public static ImageView getShopBadgeView(CommodityDetailPageView view) {
		return view.shopBadgeView;
	}

	public static View getShopEntryView(CommodityDetailPageView view) {
		return view.shopEntryView;
	}

	public static View getServiceLayout(CommodityDetailPageView view) {
		return view.serviceLayout;
	}

	public static TextView getServiceTitleView(CommodityDetailPageView view) {
		return view.serviceTitleView;
	}

	public static TextView getServiceSubtitleView(CommodityDetailPageView view) {
		return view.serviceSubtitleView;
	}

	public static TextView getServiceDescriptionView(CommodityDetailPageView view) {
		return view.serviceDescriptionView;
	}

	public static View getImagesLayout(CommodityDetailPageView view) {
		return view.imagesLayout;
	}

	public static GridView getImagesGrid(CommodityDetailPageView view) {
		return view.imagesGrid;
	}
}
