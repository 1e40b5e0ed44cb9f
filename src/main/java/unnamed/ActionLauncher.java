/*
 * Dispatches an ActionItem to the screen or task that its type selects. performAction and
 * performActionWithOptions are the entry points. Both end in launchAction, except a type 4 item
 * sent from an Activity, which runs on an ActionWorkerThread behind a spinner dialog. launchAction
 * does one of three things: it starts an async load task (for items with parameters and for types
 * 1 to 3), starts a share task (types 104 and 105), or builds an Intent, adds the item's extras
 * and starts it directly (mode 0) or for a result (mode 1). postMessage routes result messages
 * through the shared mainHandler.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.ImageViewerActivity;
import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher
{
	/**
	 * Posting target for postMessage; every ShowResultRunnable from this class runs on the looper
	 * thread this Handler was bound to.
	 */
	static Handler mainHandler = new Handler();
	
	/**
	 * Mode 0 starts the built Intent with startActivity, and mode 1 with startActivityForResult,
	 * which needs context to be an Activity. Any other mode builds the Intent but starts nothing.
	 * ownScreen marks intents that open one of this app's own screens, which get the full set of
	 * ActionItem extras.
	 */
	private static void launchAction(Context context, ActionItem item, String param, int mode, ActionGroupArgs innerItem)
	{
		boolean ownScreen = false;
		Intent intent = null;
		// Any item that declares parameters goes to ModulePageOpenTask whatever its type, so the
		// type switch is skipped entirely.
		if (item.paramCount > 0) {
			new ModulePageOpenTask(context, item, null, param, mode, innerItem, null, null).execute();
		} else {
			switch (item.type) {
			case 1:
				new ListPageLoadTask(context, item, null, param, mode, innerItem, null, null).execute();
				break;
				
			case 2:
				new HtmlPageLoadTask(context, item, null, param, mode, innerItem, null, null).execute();
				break;
				
			case 3:
				new ActionLoadTask(context, item, null, param, 0, mode, innerItem, null, null).execute();
				break;
				
			case 10:
				intent = new Intent(context, BaseActivity.class);
				ownScreen = true;
				break;
				
			case 11:
				intent = new Intent(context, ImageViewerActivity.class);
				ownScreen = true;
				break;
				
			case 14:
				// Launch the installed app's launcher activity, or fall back to BaseActivity
				String pkg = item.actionParam.replace("&PackageID=", "");
				Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
				mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				PackageManager pkgMgr = context.getPackageManager();
				AppUtils.log("CheckNewService", pkg);
				List<ResolveInfo> activities = pkgMgr.queryIntentActivities(mainIntent, 0);
				String activityName = "";
				int i = 0;
				// Takes the first launcher activity whose package matches. If none matches,
				// activityName stays empty and the BaseActivity fallback below is used.
				while (i < activities.size()) {
					AppUtils.log("CheckNewService", activities.get(i).activityInfo.packageName);
					if (activities.get(i).activityInfo.packageName.equals(pkg)) {
						activityName = activities.get(i).activityInfo.name;
						break;
					}
					++i;
				}
				if (activityName.equals("")) {
					intent = new Intent(context, BaseActivity.class);
					ownScreen = true;
				} else {
					intent = new Intent();
					intent.setClassName(pkg, activityName);
				}
				break;
				
			case 15:
				intent = new Intent(context, PaylistActivity.class);
				Bundle extras = new Bundle();
				extras.putSerializable("ActionItem", item);
				intent.putExtras(extras);
				ownScreen = true;
				break;
				
			case 16:
				// Type 16 leaves intent null, so nothing is started.
				break;
				
			case 100:
				// sourceId holds the number; ACTION_DIAL opens the dialer with it filled in rather
				// than placing the call.
				Uri uri = Uri.parse("tel:" + item.sourceId);
				intent = new Intent(Intent.ACTION_DIAL, uri);
				break;
				
			case 101:
			case 102:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(item.sourceId));
				break;
				
			case 103:
				intent = new Intent(context, CaptureActivity.class);
				Bundle scanExtras = new Bundle();
				scanExtras.putSerializable("ActionItem", item);
				intent.putExtras(scanExtras);
				ownScreen = true;
				break;
				
			case 104:
			case 105:
				// The installed check runs only when wxApi is non-null, so with a null wxApi the
				// share task still starts. The cast requires context to be an Activity.
				if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
					postMessage((Activity)context, context.getString(R.string.learn_wx_unsupport), null);
					return;
				}
				// The last argument is true only for type 105, which is how the two share types
				// differ here. The return skips the Intent handling below.
				new WebpageShareTask(item.thumbUrl, item.sourceId, item.description, item.title, item.type == 105).execute();
				return;
				
			default:
				break;
			}
			if (intent != null) {
				intent.putExtra("InnerItem", innerItem);
				if (ownScreen) {
					// The copy carries actionParam with param appended, e.g. "&id=5" plus "&p=2"
					// gives "&id=5&p=2". The ActionParam extra below keeps the original value
					// without param.
					ActionItem copy = item.copy();
					copy.actionParam = new StringBuilder().append(item.actionParam).append(param).toString();
					intent.putExtra("ActionItem", copy);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					if (!item.keepInHistory) {
						// setFlags replaces all flags, so the screen stays out of the back stack
						// unless keepInHistory is set.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
				} else {
					// Targets outside the app (dialer, browser, another app's activity) get
					// NEW_TASK and none of the ActionItem extras.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				if (mode == 0) {
					context.startActivity(intent);
				} else if (mode == 1) {
					((Activity)context).startActivityForResult(intent, 60234);
				}
			}
		}
	}
	
	/**
	 * Runs with an empty extra parameter and no options, so type 4 still goes through the worker
	 * thread and other types start for a result.
	 */
	public static int performAction(Activity fromActivity, ActionItem item, ActionGroupArgs innerItem)
	{
		return performActionWithOptions(fromActivity, item, "", null, innerItem);
	}
	
	/**
	 * Always uses mode 0 and never treats type 4 specially, so a type 4 item without parameters
	 * falls to the switch default and nothing starts. Returns 0 in every case.
	 */
	public static int performAction(Context context, ActionItem item, ActionGroupArgs innerItem)
	{
		launchAction(context, item, "", 0, innerItem);
		return 0;
	}
	
	public static int performActionWithOptions(Activity fromActivity, ActionItem item, String extraParam, ActionOption[] options, ActionGroupArgs innerItem)
	{
		// Type 4 runs on a worker thread. The spinner can be cancelled by back or by an outside
		// touch, and the dialog is handed to the thread.
		if (item.type != 4) {
			launchAction(fromActivity, item, extraParam, 1, innerItem);
		} else if (item.type == 4) {
			ProgressDialog progDialog = new ProgressDialog(fromActivity);
			progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progDialog.setMessage(fromActivity.getString(R.string.action_doing));
			progDialog.setCancelable(true);
			progDialog.setCanceledOnTouchOutside(true);
			progDialog.show();
			new ActionWorkerThread(options, fromActivity, item, extraParam, innerItem, progDialog).start();
		}
		return 0;
	}
	
	/**
	 * Labels are the item titles in list order plus a final Cancel entry, so label i maps to
	 * actionList.get(i) and the last index maps to cancel. Every element of actionList must be an
	 * ActionItem, or the cast fails.
	 */
	public static void showActionChooser(Activity activity, ArrayList actionList, ActionGroupArgs innerItem)
	{
		CharSequence[] labels = new CharSequence[actionList.size() + 1];
		int i;
		for (i = 0; i < actionList.size(); ++i) {
			labels[i] = ((ActionItem)actionList.get(i)).title;
		}
		labels[labels.length - 1] = activity.getString(R.string.cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.select_action));
		builder.setItems(labels, new ActionChooserListener(labels, activity, actionList, innerItem));
		AlertDialog dialog;
		// Any exception from create or show is swallowed, so the chooser simply does not appear.
		try {
			dialog = builder.create();
			dialog.show();
		} catch (Exception ignored) {}
	}
	
	/**
	 * Boxes the id and hands it to DetailLoadTask; returns at once.
	 */
	public static void fetchDetail(Activity activity, long id)
	{
		new DetailLoadTask(activity).execute(Long.valueOf(id));
	}
	
	public static void sendRequest(Activity activity, String param, String url)
	{
		// The task receives url first, then param, which is the reverse of this method's parameter
		// order.
		new RequestTask(activity).execute(url, param);
	}
	
	/**
	 * Can be called from any thread; the runnable carries the activity, the text and the optional
	 * PageResult to mainHandler's thread.
	 */
	static void postMessage(Activity activity, String message, PageResult pageMessage){
		mainHandler.post(new ShowResultRunnable(pageMessage, activity, message));
	}

}
