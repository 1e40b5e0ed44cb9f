/*
 * Follows the same load-then-show flow as HtmlPageLoadTask, but for a ModulePage fetched from the
 * action's pageUrl. The constructor shows the spinner at once, and doInBackground calls load.
 * onPostExecute then either starts BaseActivity with the page as the ModulePage extra, or for a
 * negative mode adds an initialised ModulePageView to container. In both cases it then dismisses
 * the dialog.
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
import cn.ralrotra.client2103969.view.ModulePageView;

public final class ModulePageOpenTask extends AsyncTask
{
  private Context context;
  private ActionItem action;
  private Intent intent;
  private ModulePage page;
  /**
   * 0 calls startActivity, 1 calls startActivityForResult with request code 60234, and a value
   * below 0 embeds the view in container.
   */
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private String extraParam;
  private ProgressDialog dialog;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return load();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    // Success needs a non-null page whose result reports success. A non-null failed page has its
    // message posted, and a null page only closes the dialog.
    if ((this.page != null) && (this.page.result.success))
    {
      if (this.mode >= 0)
      {
        this.intent = new Intent(this.context, BaseActivity.class);
        this.intent.putExtra("ModulePage", this.page);
        this.intent.putExtra("ActionItem", this.action);
        this.intent.putExtra("ZID", this.action.zid);
        this.intent.putExtra("ActionID", this.action.actionId);
        this.intent.putExtra("SourceID", this.action.sourceId);
        this.intent.putExtra("ActionParam", this.action.actionParam);
        this.intent.putExtra("InnerItem", this.innerItem);
        // Without keepInHistory, the new activity is kept out of the back stack.
        if (!this.action.keepInHistory) this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (this.mode == 0)
          this.context.startActivity(this.intent);
        else if (this.mode == 1)
          ((Activity)this.context).startActivityForResult(this.intent, 60234);
      }
      else
      {
        // init casts context to BaseActivity, so embedding requires the task to be started from
        // one.
        ModulePageView pageView = new ModulePageView(this.context);
        pageView.setLayoutParams(this.layoutParams);
        pageView.init((BaseActivity)this.context, this.action, this.page);
        this.container.addView(pageView);
      }
    }
    else {
      if (this.page != null) ActionLauncher.postMessage((Activity)this.context, this.page.result.message, this.page.result);
    }
    this.dialog.dismiss();
    super.onPostExecute(result);
  }

  public ModulePageOpenTask(Context context, ActionItem action, Intent intent, String extraParam, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.action = action;
    // The intent argument is not kept, because onPostExecute builds its own.
    this.intent = null;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.extraParam = extraParam;
    this.dialog = new ProgressDialog(context);
    this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.dialog.setMessage(context.getString(R.string.loading));
    this.dialog.setCancelable(true);
    this.dialog.setCanceledOnTouchOutside(true);
    this.dialog.show();
  }

  private ModulePage load() {
    try {
      // actionParam and extraParam are joined with no separator.
      this.page = AppUtils.loadModulePage(this.context, this.action.pageUrl, this.action.actionParam + this.extraParam);
    } catch (Exception e) {
      // The error is reported from the background thread, and page keeps its earlier value, so a
      // null page skips both result branches in onPostExecute.
      e.printStackTrace();
      this.dialog.dismiss();
      ActionLauncher.postMessage((Activity)this.context, e.getMessage(), null);
    }
    return this.page;
  }
}
