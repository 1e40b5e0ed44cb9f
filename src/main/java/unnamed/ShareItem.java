/*
 * Describes one share target: its icon resource, its title and its share type, which ShareTask
 * sends to the server.
 */
package unnamed;

import cn.ralrotra.client2103969.ShareActivity;

public final class ShareItem
{

    Integer iconId;
    String title;
    int shareType;

    public ShareItem(ShareActivity activity, Integer iconId, String title, int type)
    {
        this.iconId = iconId;
        this.title = title;
        shareType = type;
    }

}
