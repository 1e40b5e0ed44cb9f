/*
 * Loads a ContentPage off the UI thread, then either opens it in a new BaseActivity or embeds a
 * page view in a container. The constructor shows a spinner dialog at once, so the task must be
 * built on the UI thread. load() fills page from doInBackground. onPostExecute then reads page and
 * mode to choose the outcome and dismisses the dialog. A page whose result reports failure has its
 * message passed to ActionLauncher.postMessage.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.LayoutRelative;
import cn.ralrotra.client2103969.view.CommodityDetailPageView;
import cn.ralrotra.client2103969.view.ContentShowView;
import cn.ralrotra.client2103969.view.PersonDetailPageView;
import cn.ralrotra.client2103969.view.WeiboDetailPageView;

/**
 * Same flow as ModulePageOpenTask but for a ContentPage. pageType picks both the loader and the
 * embedded view.
 */
public final class HtmlPageLoadTask extends AsyncTask
{
  private Context context;
  private ActionItem action;
  private Intent intent;
  private ContentPage page;
  /**
   * Non-negative values start an activity: 0 with a plain start, 1 for a result. Negative values
   * embed the view into container.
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
    if ((this.page != null) && (this.page.result.success))
    {
      if (this.mode >= 0)
      {
        this.intent = new Intent(this.context, BaseActivity.class);
        // The page travels as an intent extra, so ContentPage must be Serializable or Parcelable
        // for this putExtra call to compile.
        this.intent.putExtra("HtmlPageInfo", this.page);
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
        // Type 0 and any unlisted type embed the generic ContentShowView, while 301, 3 and 2 embed
        // their own detail views. Each branch casts context to BaseActivity, so this mode needs
        // the task to be started from one.
        switch (this.action.pageType)
        {
        case 0:
        default:
        {
          ContentShowView contentView = new ContentShowView(this.context);
          contentView.setLayoutParams(this.layoutParams);
          contentView.setup((BaseActivity)this.context, this.action, this.page);
          this.container.addView(contentView);
          break;
        }
        case 301:
        {
          PersonDetailPageView personView = new PersonDetailPageView(this.context);
          personView.setLayoutParams(this.layoutParams);
          personView.init((BaseActivity)this.context, this.action, this.page);
          this.container.addView(personView);
          break;
        }
        case 3:
        {
          WeiboDetailPageView weiboView = new WeiboDetailPageView(this.context);
          weiboView.setLayoutParams(this.layoutParams);
          weiboView.init((BaseActivity)this.context, this.action, this.page);
          this.container.addView(weiboView);
          break;
        }
        case 2:
        {
          CommodityDetailPageView commodityView = new CommodityDetailPageView(this.context);
          commodityView.setLayoutParams(this.layoutParams);
          commodityView.init((BaseActivity)this.context, this.action, this.page);
          this.container.addView(commodityView);
          break;
        }
        }
      }
    }
    else if (this.page != null) ActionLauncher.postMessage((Activity)this.context, this.page.result.message, this.page.result);
    this.dialog.dismiss();

    super.onPostExecute(result);
  }

  public HtmlPageLoadTask(Context context, ActionItem action, Intent intent, String extraParam, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.action = action;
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

  private ContentPage load()
  {
    try
    {
      switch (this.action.pageType)
      {
      // Java matches case labels wherever default sits, so this branch runs only for types other
      // than 301, 3 and 2, type 0 included.
      default:
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The page is laid out 40 pixels narrower than the display. A 720 px display gives 680,
        // and a 40 px display gives 0, which falls back to 280.
        int width = metrics.widthPixels - 40;
        // fall back to a fixed width when the display reports none
        if (width == 0) width = 280;
        // NoOptimize comes from the private htmlshow preferences and is 0 when it was never
        // stored.
        int noOptimize = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
        // extraParam is appended to actionParam with no separator.
        this.page = AppUtils.loadHtmlPage(this.context, this.action.zid, this.action.actionId, this.action.sourceId, this.action.actionParam + this.extraParam, 1, noOptimize, "", "", width, this.action, false);
        break;
      case 301:
      // Types 301, 3 and 2 load with an empty source id, a fixed width of 200 and the last flag
      // true.
      case 3:
        this.page = AppUtils.loadHtmlPage(this.context, this.action.zid, this.action.actionId, "", this.action.actionParam + this.extraParam, 1, 0, "", "", 200, this.action, true);
        break;
      case 2:
        this.page = AppUtils.loadHtmlPage(this.context, this.action.zid, this.action.actionId, "", this.action.actionParam + this.extraParam, 1, 0, "", "", 200, this.action, true);
        break;
      }
    }
    catch (Exception e) {
      // The error is reported here on the background thread, and page keeps its earlier value.
      e.printStackTrace();
      this.dialog.dismiss();
      ActionLauncher.postMessage((Activity)this.context, e.getMessage(), null);
    }
    return this.page;
  }
}
