/*
 * Loads one list for an action item in the background, then either opens it in a new BaseActivity
 * or builds a list view in place. The constructor shows a spinner at once. doInBackground calls
 * loadListInfo, which stores the loaded GalleryData in the info field, and onPostExecute reads
 * that field on the UI thread when loading completes. A non-negative displayMode takes the
 * new-activity path. A negative one takes the in-place path, where the item's listMode picks the
 * view added to the given layout with the given parameters.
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
import cn.ralrotra.client2103969.view.CListFullView;
import cn.ralrotra.client2103969.view.CListGalleryView;
import cn.ralrotra.client2103969.view.CListGridImgTxtView;
import cn.ralrotra.client2103969.view.CListGridView;
import cn.ralrotra.client2103969.view.CListMapView;
import cn.ralrotra.client2103969.view.CListView;
import cn.ralrotra.client2103969.view.CShakeView;

public final class ListPageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private String param;
	private Intent intent;
	/**
	 * Written by loadListInfo on the worker thread and read by onPostExecute; stays null when the
	 * first load throws.
	 */
	private GalleryData info;

    private ProgressDialog dialog;

    private int displayMode;
    private ActionGroupArgs innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;


	/**
	 * Because the progress dialog is created and shown here, the task must be constructed on a
	 * thread that can show dialogs, and before it is executed.
	 */
	public ListPageLoadTask(Context context, ActionItem item, Intent intent, String param, int displayMode, ActionGroupArgs innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.intent = null;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.params = params;
		this.param = param;
        this.dialog = new ProgressDialog(context);
        this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.dialog.setMessage(context.getString(R.string.loading_message));
        // Back or an outside touch closes only the dialog; nothing in this class cancels the load.
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();
	}

    /**
     * Runs on the worker thread. On any exception it prints the trace, dismisses the dialog and
     * posts the exception message through ActionLauncher. It then returns whatever info already
     * held, which is null on a first failure, so onPostExecute only dismisses again.
     */
    private GalleryData loadListInfo() {
        try {
            this.info = AppUtils.loadList(this.context, this.item, this.param, 1, 0, false);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
            ActionLauncher.postMessage((Activity) this.context, e.getMessage(), null);
        }
        return this.info;
    }

    protected final void onPostExecute(Object result) {
        // A result counts as loaded only when info exists, reports success and has at least one
        // gallery item or image item; a successful result with zero of both goes to the message
        // branch.
        if ((info != null) && info.result.success && ((this.info.galleryItems.size() > 0) || (this.info.imageItems.size() > 0))) {
            if (displayMode >= 0) {
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("ListInfo", this.info);
                this.intent.putExtra("ActionItem", this.item);
                this.intent.putExtra("ZID", this.item.zid);
                this.intent.putExtra("ActionID", this.item.actionId);
                this.intent.putExtra("SourceID", this.item.sourceId);
                this.intent.putExtra("ActionParam", this.item.actionParam);
                this.intent.putExtra("InnerItem", this.innerItem);
                // Items not kept in history open with FLAG_ACTIVITY_NO_HISTORY, so the new
                // activity leaves the back stack once the user navigates away.
                if (!this.item.keepInHistory) {
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
                // A displayMode above one builds the intent but starts nothing. Mode one casts
                // context to Activity and starts the activity for a result with request code
                // 60234.
                if (displayMode == 0) {
                    this.context.startActivity(this.intent);
                } else if (displayMode == 1){
                    ((Activity) this.context).startActivityForResult(this.intent, 60234);
                }
            } else {
                // Each branch creates a view from context, applies params, binds it with context
                // cast to BaseActivity and appends it to layout, so context must be a BaseActivity
                // here. Modes 5 and 6 and any unlisted value all produce a plain CListView.
                switch(this.item.listMode) {
                    case 1:
                        CListGridView gridView = new CListGridView(this.context);
                        gridView.setLayoutParams(this.params);
                        gridView.bind((BaseActivity) this.context, this.item, this.info);
                        this.layout.addView(gridView);
                        break;
                    case 2:
                        CListGalleryView gallery = new CListGalleryView(this.context);
                        gallery.setLayoutParams(this.params);
                        gallery.bind((BaseActivity) this.context, this.item, this.info);
                        this.layout.addView(gallery);
                        break;
                    case 3:
                        CListGridImgTxtView imageTextView = new CListGridImgTxtView(this.context);
                        imageTextView.setLayoutParams(this.params);
                        imageTextView.bind((BaseActivity) this.context, this.item, this.info);
                        this.layout.addView(imageTextView);
                        break;
                    case 4:
                        CListFullView fullListView = new CListFullView(this.context);
                        fullListView.setLayoutParams(this.params);
                        fullListView.bind((BaseActivity) this.context, this.item, this.info);
                        this.layout.addView(fullListView);
                        break;
                    case 5:
                        CListView mode5View = new CListView(this.context);
                        mode5View.setLayoutParams(this.params);
                        mode5View.bind((BaseActivity) this.context, this.item, this.info);
                        this.layout.addView(mode5View);
                        break;
                    case 6:
                        CListView mode6View = new CListView(this.context);
                        mode6View.setLayoutParams(this.params);
                        mode6View.bind((BaseActivity) this.context, this.item, this.info);
                        this.layout.addView(mode6View);
                        break;
                    case 10:
                        // The map view is used only when the use_google_map string resource is
                        // exactly "1"; otherwise mode 10 falls back to CListView. The map binding
                        // receives no action item.
                        String useGoogleMap =  this.context.getString(R.string.use_google_map);
                        if (useGoogleMap.equals("1")) {
                            CListMapView mapView = new CListMapView(this.context);
                            mapView.setLayoutParams(this.params);
                            mapView.bind((BaseActivity) this.context, this.info);
                            this.layout.addView(mapView);
                            break;
                        } else {
                            CListView fallbackView = new CListView(this.context);
                            fallbackView.setLayoutParams(this.params);
                            fallbackView.bind((BaseActivity) this.context, this.item, this.info);
                            this.layout.addView(fallbackView);
                            break;
                        }
                    // These four modes show a CShakeView bound to the item alone; the loaded info
                    // is not passed to it.
                    case 11:
                    case 12:
                    case 18:
                    case 19:
                        CShakeView shakeView = new CShakeView(this.context);
                        shakeView.setLayoutParams(this.params);
                        shakeView.bind((BaseActivity) this.context, this.item);
                        this.layout.addView(shakeView);
                        break;
                    default:
                        CListView defaultView = new CListView(this.context);
                        defaultView.setLayoutParams(this.params);
                        defaultView.bind((BaseActivity) this.context, this.item, this.info);
                        this.layout.addView(defaultView);
                        break;
                }
            }
        } else if( this.info != null) {
            ActionLauncher.postMessage((Activity)this.context, this.info.result.message, this.info.result);
        }
        // Runs on every outcome, so the spinner closes even if loadListInfo already dismissed it.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    protected final Object doInBackground(Object[] params) {
        return loadListInfo();
    }
}
