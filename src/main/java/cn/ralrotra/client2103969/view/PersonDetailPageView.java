/*
 * Shows a person's page. The constructor inflates the layout, and init must follow with a non-null
 * page, because it reads page.person at once. init looks up every child view, prepares a
 * cancelable spinner dialog and posts the first render, then registers two page listeners with the
 * activity. Rendering always goes through renderDetail, which posts a PersonDetailUpdateRunnable
 * to this view's handler, so the views are filled on the thread that built the view even when a
 * load thread asks for it. Reloading runs loadRunnable on a new thread, guarded by the loading
 * flag, and failures can be offered as choices through showChoiceDialog.
 */
package cn.ralrotra.client2103969.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import unnamed.ActionItem;
import unnamed.ContentPage;
import unnamed.PageResult;
import unnamed.PersonDetail;
import unnamed.PersonDetailItemClickListener;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailUpdateRunnable;

/**
 * The person page (pageType 301): the profile and feed that its ContentPage carries, filled in by
 * PersonDetailUpdateRunnable. The screen's reload fetches the page again (PersonDetailLoadTask).
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * The page last shown or fetched; setDetail replaces it, and getDetail always returns the
	 * current one.
	 */
	private ContentPage detail;
	/**
	 * Created with the view, so it posts to the looper of the thread that constructs this view.
	 */
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * Read by loadIfIdle to skip a second fetch; this class changes it only through setLoading.
	 */
	private boolean loading;
	/**
	 * Built during field initialization, before the constructor body runs, and holds this view;
	 * the same runnable is started on every reload.
	 */
	private final Runnable loadRunnable = new PersonDetailLoadTask(this);
	/**
	 * Copied once from the activity in init.
	 */
	private int screenWidth;

	private View infoLayout;
	private ImageView avatarView;
	private TextView nicknameView;
	private View genderView;
	private TextView subtitleView;
	private TextView remarkView;
	private View firstStatBox;
	private TextView firstStatCount;
	private TextView firstStatLabel;
	private View secondStatBox;
	private TextView secondStatCount;
	private TextView secondStatLabel;
	private View thirdStatBox;
	private TextView thirdStatCount;
	private TextView thirdStatLabel;
	private Button primaryButton;
	private Button secondaryButton;
	private ListView feedList;
	private View moreButton;

	public PersonDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.person_detail, this);
	}

	public void init(BaseActivity activity, ActionItem item, ContentPage page) {
		this.activity = activity;
		this.actionItem = item;
		this.detail = page;
		// The width is read here, before rendering, so the update runnable sees it.
		this.screenWidth = activity.screenWidth;
		infoLayout = findViewById(R.id.person_info);
		avatarView = (ImageView) findViewById(R.id.person_avatar);
		nicknameView = (TextView) findViewById(R.id.person_nickname);
		genderView = findViewById(R.id.person_gender);
		subtitleView = (TextView) findViewById(R.id.person_subtitle);
		remarkView = (TextView) findViewById(R.id.person_remark);
		firstStatBox = findViewById(R.id.person_stat1);
		firstStatCount = (TextView) findViewById(R.id.person_stat1_count);
		firstStatLabel = (TextView) findViewById(R.id.person_stat1_label);
		secondStatBox = findViewById(R.id.person_stat2);
		secondStatCount = (TextView) findViewById(R.id.person_stat2_count);
		secondStatLabel = (TextView) findViewById(R.id.person_stat2_label);
		thirdStatBox = findViewById(R.id.person_stat3);
		thirdStatCount = (TextView) findViewById(R.id.person_stat3_count);
		thirdStatLabel = (TextView) findViewById(R.id.person_stat3_label);
		primaryButton = (Button) findViewById(R.id.person_primary_button);
		secondaryButton = (Button) findViewById(R.id.person_secondary_button);
		feedList = (ListView) findViewById(R.id.person_feed);
		moreButton = findViewById(R.id.person_feed_more);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading));
		// The spinner can be dismissed by the back key or a touch outside; cancelling it does not
		// change loading.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// Rendering is posted, not run, so it happens after init returns and after the listeners
		// below are registered.
		renderDetail(this, activity, page.person);
		activity.addPageListener(new PersonDetailLoadCallback(this));
		activity.addPageListener(new PersonDetailRefreshCallback(this));
	}

	/** A failed status: a choice of the result's actions, retry (unless disabled) and close. */
	public final void showChoiceDialog(BaseActivity activity, PageResult result) {
		// One slot for each of the result's actions, plus close, plus retry when retry is allowed;
		// with 2 actions and retry allowed the array is [action0, action1, retry, close], and with
		// retry disabled it is [action0, action1, close].
		int size = result.actions.size() + 1;
		CharSequence[] choices = new CharSequence[!result.retryDisabled ? size + 1 : size];
		for (int i = 0; i < result.actions.size(); i++) {
			choices[i] = result.actions.get(i).label;
		}
		if (!result.retryDisabled) {
			// Retry takes the last slot but one, right after the actions; with no actions and
			// retry allowed the array is just [retry, close].
			choices[choices.length - 2] = activity.getString(R.string.button_retry);
		}
		choices[choices.length - 1] = activity.getString(R.string.button_close);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.dialog_title) + ":" + result.title);
		builder.setIcon(R.drawable.dialog_icon);
		// The listener gets the same array and result, so it can map a tapped index back to an
		// action, retry or close.
		builder.setItems(choices, new PersonDetailItemClickListener(this, result, activity, choices));
		try {
			builder.create().show();
		} catch (Exception e) {
			// a dialog that cannot be shown is ignored
		}
	}

	/** Fills the page from the person, on the view's handler. */
	public static void renderDetail(PersonDetailPageView view, BaseActivity activity, PersonDetail person) {
		// Posting makes this safe to call from the load thread: the runnable reads the person and
		// activity later, on the handler's thread.
		view.handler.post(new PersonDetailUpdateRunnable(view, person, activity));
	}

	/** Fetches the page again unless a fetch is running. */
	public static void loadIfIdle(PersonDetailPageView view, BaseActivity activity) {
		// Only a fetch that is not running starts one; the dialog is shown on the calling thread
		// before the thread starts.
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadRunnable).start();
		}
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static ContentPage getDetail(PersonDetailPageView view) {
		return view.detail;
	}

	/**
	 * Returns the value just assigned, so a caller can store and use it in one expression.
	 */
	public static ContentPage setDetail(PersonDetailPageView view, ContentPage detail) {
		return view.detail = detail;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	/**
	 * Like setDetail, it returns the assigned value.
	 */
	public static boolean setLoading(PersonDetailPageView view, boolean loading) {
		return view.loading = loading;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView view) {
		return view.loadRunnable;
	}

	public static int getScreenWidth(PersonDetailPageView view) {
		return view.screenWidth;
	}

	public static View getInfoLayout(PersonDetailPageView view) {
		return view.infoLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNicknameView(PersonDetailPageView view) {
		return view.nicknameView;
	}

	public static View getGenderView(PersonDetailPageView view) {
		return view.genderView;
	}

	public static TextView getSubtitleView(PersonDetailPageView view) {
		return view.subtitleView;
	}

	public static TextView getRemarkView(PersonDetailPageView view) {
		return view.remarkView;
	}

	public static View getFirstStatBox(PersonDetailPageView view) {
		return view.firstStatBox;
	}

	public static TextView getFirstStatCount(PersonDetailPageView view) {
		return view.firstStatCount;
	}

	public static TextView getFirstStatLabel(PersonDetailPageView view) {
		return view.firstStatLabel;
	}

	public static View getSecondStatBox(PersonDetailPageView view) {
		return view.secondStatBox;
	}

	public static TextView getSecondStatCount(PersonDetailPageView view) {
		return view.secondStatCount;
	}

	public static TextView getSecondStatLabel(PersonDetailPageView view) {
		return view.secondStatLabel;
	}

	public static View getThirdStatBox(PersonDetailPageView view) {
		return view.thirdStatBox;
	}

	public static TextView getThirdStatCount(PersonDetailPageView view) {
		return view.thirdStatCount;
	}

	public static TextView getThirdStatLabel(PersonDetailPageView view) {
		return view.thirdStatLabel;
	}

	public static Button getPrimaryButton(PersonDetailPageView view) {
		return view.primaryButton;
	}

	public static Button getSecondaryButton(PersonDetailPageView view) {
		return view.secondaryButton;
	}

	public static ListView getFeedList(PersonDetailPageView view) {
		return view.feedList;
	}

	public static View getMoreButton(PersonDetailPageView view) {
		return view.moreButton;
	}
}
