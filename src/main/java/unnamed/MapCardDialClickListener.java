/*
 * Opens the phone dialer, prefilled with the current card's phone number, when the card's dial
 * area is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class MapCardDialClickListener implements View.OnClickListener
{
    private MapCardRunnable runnable;

    MapCardDialClickListener(MapCardRunnable runnable)
    {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(View v)
    {
        // ACTION_DIAL only shows the number in the dialer and the user still places the call.
        Uri uri = Uri.parse("tel:" + runnable.activity.getCard(runnable.activity).phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        runnable.activity.startActivity(intent);
    }
}
