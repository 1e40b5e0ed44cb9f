/*
 * Loads an action group off the main thread while a spinner shows, then acts on it on the main
 * thread. The constructor stores the request and shows the dialog. doInBackground calls
 * loadResult, which stores the loaded group in the result field, and onPostExecute reads that
 * field rather than its argument. A successful group either opens BaseActivity with it or, for a
 * negative mode, is drawn into a new ActionView that is added to the given container. A status
 * that is not successful posts its message instead.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.LayoutRelative;
import cn.ralrotra.client2103969.view.ActionView;

public final class ActionLoadTask extends AsyncTask {
	private ActionGroup result;
	private ActionItem actionItem;
	private Context context;
	private Intent intent;
	/**
	 * Appended to the item's own actionParam when the group is loaded.
	 */
	private String actionParam;
	private ProgressDialog progressDialog;
	private int shareType;
	/**
	 * Zero or more opens BaseActivity; a negative value renders inline into container using
	 * layoutParams.
	 */
	private int mode;
	private ActionGroupArgs innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public ActionLoadTask(Context context, ActionItem actionItem, Intent intent, String actionParam, int shareType, int mode, ActionGroupArgs innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.intent = null;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.actionParam = actionParam;
		// The spinner shows as soon as the task is built, before it runs. Back or an
		// outside touch closes it, but no listener is set, so the task is not stopped.
		this.progressDialog = new ProgressDialog(this.context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.context.getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadResult();
	}

	@Override
	protected final void onPostExecute(Object data) {
		// Both a non-null result and a success status are needed. With a null result neither
		// branch runs, and only the dismiss below happens.
		if ((result != null) && (result.status.success)) {
			if (mode >= 0) {
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ApiFormShowList", result);
				intent.putExtra("ActionItem" , actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerItem);
                intent.putExtra("ShareType", shareType);
                // FLAG_ACTIVITY_NO_HISTORY keeps the opened activity off the back stack once the
                // user leaves it.
                if (!actionItem.keepInHistory) {
                	intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
                // Mode 1 starts for a result with request code 60234 and needs the context to be
                // an Activity.
                if (mode == 0) {
                	context.startActivity(intent);
				} else if (mode == 1) {
					((Activity)context).startActivityForResult(intent, 60234);
				}
			} else {
				ActionView view = new ActionView(context);
				view.setLayoutParams(layoutParams);
				// Inline rendering casts the context to BaseActivity, so the context must be one.
				view.setup((BaseActivity)context, actionItem, result, 0);
                container.addView(view);
			}
		} else if (result != null) {
			ActionLauncher.postMessage((Activity)context, result.status.message, result.status);
		}
		// The spinner is dismissed on every path, after any UI work is done.
		progressDialog.dismiss();
		super.onPostExecute(data);
	}

	private ActionGroup loadResult() {
		try {
			// The two parameter strings are joined by plain concatenation, so "a=1" and "&b=2"
			// give "a=1&b=2". The group is stored in the field before it is returned.
			result = AppUtils.loadActionGroup(context, actionItem.zid, actionItem.actionId, actionItem.sourceId, actionItem.actionParam + actionParam, actionItem, false);
            return result;
        } catch (Exception e) {
            // When the load throws, result keeps its earlier value, which is null on a first run,
            // and the exception message is posted.
            e.printStackTrace();
            progressDialog.dismiss();
            ActionLauncher.postMessage((Activity)context, e.getMessage(), null);
        }
		return result;
	}

}
