/*
 * Builds the share list from the intent. The ActionItem falls back to a blank one, and the title,
 * image URL and description fall back to "". Four share ways, with codes 1 to 4, fill the list
 * through ShareListAdapter, and ShareItemClickListener handles taps. The progress dialog, the
 * share result, the in-progress flag and the handler are private. Listener classes read and write
 * them through the static accessors. showMessage raises a dialog whose button goes to
 * ShareDialogClickListener.
 */
package cn.ralrotra.client2103969;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ShareDialogClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareListAdapter;

/**
 * The share screen: lists the ways to share the page named by the extras (ActionItem, Title, ImageURL,
 * Description); a tap asks the server to share it (ShareTask), the WeChat ways only while WeChat is installed.
 */
public class ShareActivity extends Activity {
	private ActionItem actionItem;
	private String shareTitle;
	private String imageUrl;
	private String description;
	/**
	 * Filled once in onCreate; its order is the list's order.
	 */
	private ArrayList shareItems = new ArrayList();
	private ProgressDialog progressDialog;
	/**
	 * Null until setShareResult is called.
	 */
	private ActionGroup shareResult;
	/**
	 * False until setSharing sets it; nothing in this class clears it.
	 */
	private boolean sharing;
	/**
	 * Created during the activity's construction on the main thread, so it is bound to the main
	 * looper.
	 */
	private Handler handler = new Handler();
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		setTitle(R.string.share_title);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing extra gives a blank ActionItem, so getActionItem does not answer null after
		// onCreate.
		if (actionItem == null) {
			actionItem = new ActionItem();
		}
		shareTitle = extra("Title");
		imageUrl = extra("ImageURL");
		description = extra("Description");

		// The last argument is the way's code: 1 and 2 for the two WeChat ways, 3 and 4 for the
		// other two.
		shareItems.add(new ShareItem(this, R.drawable.share_wx, getString(R.string.share_wx), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_wx_timeline, getString(R.string.share_wx_timeline), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_sina, getString(R.string.share_sina), 3));
		shareItems.add(new ShareItem(this, R.drawable.share_tencent, getString(R.string.share_tencent), 4));

		listView = (ListView) findViewById(R.id.shareList);
		listView.setAdapter(new ShareListAdapter(this, this, shareItems));
		listView.setOnItemClickListener(new ShareItemClickListener(this));
	}

	/** An extra the opener may leave out (a content page sends no image or description): "" then. */
	private String extra(String name) {
		String value = getIntent().getStringExtra(name);
		// For example, with no "ImageURL" extra, getImageUrl answers "" rather than null.
		return value == null ? "" : value;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.shareTitle;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static ArrayList getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static ProgressDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static void setProgressDialog(ShareActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static ActionGroup getShareResult(ShareActivity activity) {
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ActionGroup result) {
		activity.shareResult = result;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}

	/** Tells the user message in a dialog over context. */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The dialog is built on the given context, which may differ from the activity, while its
		// button listener is always given the activity.
		new AlertDialog.Builder(context).setTitle(R.string.share_title).setMessage(message)
				.setPositiveButton(R.string.ok, new ShareDialogClickListener(activity)).show();
	}
}
