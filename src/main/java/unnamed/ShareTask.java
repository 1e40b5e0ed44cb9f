/*
 * Sends a share request from a background thread and acts on the server's reply. A sharing flag on
 * the activity is checked first, and if it is already set the run does nothing. On a successful
 * status it opens BaseActivity with an action of type 3, the parsed result and the share type,
 * then closes the share screen. On failure or an exception it dismisses the dialog, clears the
 * flag and posts a message to the activity's handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2103969.BaseActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable
{
    final ShareItemClickListener listener;
    private int position;

    ShareTask(ShareItemClickListener listener, int position)
    {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run()
    {
        try {
            // 判断是否正在分享
            if (listener.activity.isSharing(listener.activity) == false) {
                listener.activity.setSharing(listener.activity, true);
                // The query carries the serialized action item, title, numeric share type, image
                // URL and description, with each text value URL-encoded, followed by the common
                // AppConfig parameters.
                String url = AppConfig.getBaseUrl(listener.activity.getBaseContext(), "") + "/content/share2aiidnew." + AppConfig.pageExtension;
                url += "?ActionItem=" + URLEncoder.encode(listener.activity.getActionItem(listener.activity).serialize());
                url += "&title=" + URLEncoder.encode(listener.activity.getShareTitle(listener.activity));
                url += "&sharetype=" + ((ShareItem) listener.activity.getShareItems(listener.activity).get(position)).shareType;
                url += "&imgurl=" + URLEncoder.encode(listener.activity.getImageUrl(listener.activity));
                url += "&description=" + URLEncoder.encode(listener.activity.getDescription(listener.activity));
                url += AppConfig.getUrlParams(listener.activity.getBaseContext());

                String xml = HttpHelper.request(listener.activity.getBaseContext(), url, 0, true, false);

                // The parsed ActionGroup is stored on the activity so ShareSuccessRunnable can
                // read its status message later.
                listener.activity.setShareResult(listener.activity, new ActionGroup(xml));

                if (listener.activity.getShareResult(listener.activity).status.success) {
                    Intent intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
                    ActionItem item = new ActionItem();
                    item.type = 3;
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ApiFormShowList", listener.activity.getShareResult(listener.activity));
                    intent.putExtra("ShareType", ((ShareItem) listener.activity.getShareItems(listener.activity).get(position)).shareType);
                    listener.activity.startActivity(intent);

                    listener.activity.getProgressDialog(listener.activity).dismiss();
                    listener.activity.finish();
                }
                else {
                    listener.activity.getProgressDialog(listener.activity).dismiss();
                    listener.activity.setSharing(listener.activity, false);
                    listener.activity.getHandler(listener.activity).post(new ShareSuccessRunnable(this));
                }
            }
        }
        catch (Exception e) {
            listener.activity.getProgressDialog(listener.activity).dismiss();
            listener.activity.setSharing(listener.activity, false);
            listener.activity.getHandler(listener.activity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }
    }
}
