/*
 * Starts sharing to the tapped target. Share types 1 and 2 first require WeChat to be installed. A
 * cancelable spinner dialog is then shown and a ShareTask runs on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.ShareActivity;

// 列表分享点击事件
public final class ShareItemClickListener implements AdapterView.OnItemClickListener
{

    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // 判断是否微信分享
        if (((ShareItem) activity.getShareItems(activity).get(position)).shareType == 1 || ((ShareItem) activity.getShareItems(activity).get(position)).shareType == 2) {
            // The check applies only when wxApi exists; with a null wxApi the share goes ahead.
            if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
                activity.showMessage(activity, activity, activity.getString(R.string.wx_not_installed));
                return;
            }
        }

        // A new dialog is stored on the activity for each share, so ShareTask can dismiss the one
        // for this share.
        activity.setProgressDialog(activity, new ProgressDialog(activity));
        activity.getProgressDialog(activity).setCancelable(true);
        activity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        activity.getProgressDialog(activity).setMessage(activity.getString(R.string.loading));
        activity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.getProgressDialog(activity).show();

        new Thread(new ShareTask(this, position)).start();
    }
}
