/*
 * Handler subclass built for a gallery view. handleMessage passes each message on to the base
 * Handler behaviour.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2103969.view.CListGalleryView;

public final class GalleryHandler extends Handler
{
    public GalleryHandler(CListGalleryView gallery)
    {
    }



    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
    }
}
