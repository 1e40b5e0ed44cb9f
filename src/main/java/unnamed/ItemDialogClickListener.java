/*
 * Handles a choice in the result dialog's item list. Indexes below the number of result actions
 * launch that action, and the index just past them reruns the load task unless retry is disabled.
 * Higher indexes only dismiss the progress dialog. With two actions, a choice of 0 or 1 launches
 * an action, 2 retries and 3 does nothing more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2103969.view.CListGridImgTxtView;

public final class ItemDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private CListGridImgTxtView view;
	private PageResult result;
    private Context context;
    private CharSequence[] items;
    public ItemDialogClickListener(CListGridImgTxtView view, PageResult result, Context context, CharSequence[] items) {
    	this.view = view;
    	this.result = result;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
      CListGridImgTxtView.getProgressDialog(this.view).dismiss();

      if (which < this.result.actions.size()) {
    	  ActionLauncher.performAction(this.context, this.result.actions.get(which), null);
      } else if ((which == this.result.actions.size()) && (!this.result.retryDisabled)) {
        new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
      }
    }
}
