/*
 * Drives a shake screen: bind inflates the shake layout, keeps references to its hint, result
 * panel and four result layouts, shows only the layout that matches the shake type, builds the
 * detector, sound player, animation and helper objects, registers two callbacks with the activity
 * and then starts detecting. startShake fetches on a new thread through ShakeLoadTask,
 * restartShake clears the shown result first, and onLoadFailed moves the failure to the UI thread.
 * Outside code reaches the state through static accessors that take the instance, and a
 * main-looper handler carries work that must touch views.
 */
package cn.ralrotra.client2103969.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.GalleryData;
import unnamed.GalleryItem;
import unnamed.ShakeDetector;
import unnamed.ShakeEffect;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeHelper;
import unnamed.ShakeLoadTask;
import unnamed.ShakeSoundPlayer;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeViewUpdater;

/**
 * The shake view (list modes 11, 12, 18 and 19): a shake of the phone plays a sound and asks the
 * server for one result of this shake type, shown as a card (11), a detail (12), goods (18) or a
 * "more" row (19); a tap on it runs its action, and the next shake replaces it.
 */
public class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	/**
	 * Copied from the item's listMode in bind; 11, 12, 18 and 19 each pick one result layout, and
	 * any other value leaves all four hidden.
	 */
	private int shakeType;
	/**
	 * The pixel size DisplayUtil.dipToPx returns for 80 on this activity, worked out once in bind.
	 */
	private int imageSize;
	private GalleryData pageData;
	/**
	 * Null before the first result and again after restartShake clears it.
	 */
	private GalleryItem shakeResult;
	/**
	 * Read and written only through isLoading and setLoading.
	 */
	private boolean loading;
	/**
	 * Bound to the main looper, so runnables posted from the loading thread run on the UI thread
	 * whatever thread built this view.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ShakeViewUpdater showResultTask;
	private ShakeDetector shakeDetector;
	private ShakeEffect shakeHandler;
	private ShakeSoundPlayer soundPlayer;
	private Animation outAnimation;

	private TextView hintView;
	private View resultLayout;
	private View cardLayout;
	private ImageView cardImage;
	private TextView cardTitle;
	private TextView cardDescription;
	private View detailLayout;
	private ImageView detailIcon;
	private ImageView detailImage;
	private TextView detailTitle;
	private TextView detailText;
	private View goodsLayout;
	private ImageView goodsImage;
	private ImageView goodsStatusImage;
	private TextView goodsTitle;
	private TextView goodsInfo;
	private TextView goodsNote;
	private View moreLayout;
	private ImageView moreImage;

	public CShakeView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.request = item;
		this.shakeType = item.listMode;
		this.imageSize = DisplayUtil.dipToPx(activity, 80F);
		// Attaches the shake layout to this view, which the findViewById calls below then search.
		LayoutInflater.from(activity).inflate(R.layout.shake, this, true);
		hintView = (TextView) findViewById(R.id.shake_hint);
		resultLayout = findViewById(R.id.shake_result);
		cardLayout = findViewById(R.id.shake_card);
		cardImage = (ImageView) findViewById(R.id.shake_card_image);
		cardTitle = (TextView) findViewById(R.id.shake_card_title);
		cardDescription = (TextView) findViewById(R.id.shake_card_description);
		detailLayout = findViewById(R.id.shake_detail);
		detailIcon = (ImageView) findViewById(R.id.shake_detail_icon);
		detailImage = (ImageView) findViewById(R.id.shake_detail_image);
		detailTitle = (TextView) findViewById(R.id.shake_detail_title);
		detailText = (TextView) findViewById(R.id.shake_detail_text);
		goodsLayout = findViewById(R.id.shake_goods);
		goodsImage = (ImageView) findViewById(R.id.shake_goods_image);
		goodsStatusImage = (ImageView) findViewById(R.id.shake_goods_status);
		goodsTitle = (TextView) findViewById(R.id.shake_goods_title);
		goodsInfo = (TextView) findViewById(R.id.shake_goods_info);
		goodsNote = (TextView) findViewById(R.id.shake_goods_note);
		moreLayout = findViewById(R.id.shake_more);
		moreImage = (ImageView) findViewById(R.id.shake_more_image);
		// Only this shake type's result view shows in the result panel.
		cardLayout.setVisibility(shakeType == 11 ? View.VISIBLE : View.GONE);
		detailLayout.setVisibility(shakeType == 12 ? View.VISIBLE : View.GONE);
		goodsLayout.setVisibility(shakeType == 18 ? View.VISIBLE : View.GONE);
		// For shakeType 18 only the goods line gives VISIBLE; the card, detail and more layouts
		// get GONE.
		moreLayout.setVisibility(shakeType == 19 ? View.VISIBLE : View.GONE);
		// Loaded once here and handed out by getOutAnimation instead of being loaded for each
		// result.
		outAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake_out);
		showResultTask = new ShakeViewUpdater(this);
		shakeHandler = new ShakeEffect(this);
		soundPlayer = new ShakeSoundPlayer(activity);
		// ShakeHelper is given this view, and the detector is started only at the end of bind,
		// after all views, helpers and callbacks are in place.
		shakeDetector = new ShakeDetector(activity, new ShakeHelper(this));
		// Both callbacks wrap this view and are registered before detection starts.
		activity.addPageListener(new ShakeStartCallback(this));
		activity.addDestroyListener(new ShakeStopCallback(this));
		shakeDetector.start();
	}

	/** Asks the server for a result in the background. */
	public void startShake() {
		// Each call starts a separate thread with a new ShakeLoadTask, so two calls in a row make
		// two concurrent requests.
		new Thread(new ShakeLoadTask(this)).start();
	}

	/** Hides the shown result and asks for the next. */
	public void restartShake() {
		// The panel is hidden and the result cleared before the new thread begins, so the old
		// result is gone before the next request starts.
		resultLayout.setVisibility(View.GONE);
		shakeResult = null;
		startShake();
	}

	/** Called on the loading thread: the error dialog, whose button closes the screen. */
	public void onLoadFailed() {
		// Dialogs must be shown on the UI thread, so the error runnable is posted to the
		// main-looper handler instead of running on the loading thread.
		handler.post(new ShakeErrorDialogRunnable(this));
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getRequest(CShakeView view) {
		return view.request;
	}

	public static int getShakeType(CShakeView view) {
		return view.shakeType;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static GalleryData getPageData(CShakeView view) {
		return view.pageData;
	}

	public static void setPageData(CShakeView view, GalleryData data) {
		view.pageData = data;
	}

	public static GalleryItem getShakeResult(CShakeView view) {
		return view.shakeResult;
	}

	public static void setShakeResult(CShakeView view, GalleryItem result) {
		view.shakeResult = result;
	}

	public static boolean isLoading(CShakeView view) {
		return view.loading;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static ShakeViewUpdater getShowResultTask(CShakeView view) {
		return view.showResultTask;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static ShakeEffect getShakeHandler(CShakeView view) {
		return view.shakeHandler;
	}

	public static ShakeSoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static Animation getOutAnimation(CShakeView view) {
		return view.outAnimation;
	}

	public static TextView getHintView(CShakeView view) {
		return view.hintView;
	}

	public static View getResultLayout(CShakeView view) {
		return view.resultLayout;
	}

	public static View getCardLayout(CShakeView view) {
		return view.cardLayout;
	}

	public static ImageView getCardImage(CShakeView view) {
		return view.cardImage;
	}

	public static TextView getCardTitle(CShakeView view) {
		return view.cardTitle;
	}

	public static TextView getCardDescription(CShakeView view) {
		return view.cardDescription;
	}

	public static View getDetailLayout(CShakeView view) {
		return view.detailLayout;
	}

	public static ImageView getDetailIcon(CShakeView view) {
		return view.detailIcon;
	}

	public static ImageView getDetailImage(CShakeView view) {
		return view.detailImage;
	}

	public static TextView getDetailTitle(CShakeView view) {
		return view.detailTitle;
	}

	public static TextView getDetailText(CShakeView view) {
		return view.detailText;
	}

	public static View getGoodsLayout(CShakeView view) {
		return view.goodsLayout;
	}

	public static ImageView getGoodsImage(CShakeView view) {
		return view.goodsImage;
	}

	public static ImageView getGoodsStatusImage(CShakeView view) {
		return view.goodsStatusImage;
	}

	public static TextView getGoodsTitle(CShakeView view) {
		return view.goodsTitle;
	}

	public static TextView getGoodsInfo(CShakeView view) {
		return view.goodsInfo;
	}

	public static TextView getGoodsNote(CShakeView view) {
		return view.goodsNote;
	}

	public static View getMoreLayout(CShakeView view) {
		return view.moreLayout;
	}

	public static ImageView getMoreImage(CShakeView view) {
		return view.moreImage;
	}
}
