/*
 * Inflates the map card layout and passes each of its views to the activity through its setters.
 * Only then does it ask MapCardActivity to load the card, so the logo, text views and dial area
 * are already registered when loading starts.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.MapCardActivity;
import cn.ralrotra.client2103969.R;

public final class MapCardView extends LinearLayout
{
    public MapCardView(MapCardActivity activity, Context context)
    {
        super(context);

        inflate(context, R.layout.map_card, this);

        activity.setImageView(activity, (ImageView) findViewById(R.id.mapCardLogo));
        activity.setNameView(activity, (TextView) findViewById(R.id.mapCardName));
        activity.setAddressView(activity, (TextView) findViewById(R.id.mapCardAddress));
        activity.setDescriptionView(activity, (TextView) findViewById(R.id.mapCardDescription));
        activity.setPhoneView(activity, (TextView) findViewById(R.id.mapCardPhone));
        // The map area doubles as the dial target, because MapCardRunnable attaches the dial
        // listener to this layout.
        activity.setDialLayout(activity, (RelativeLayout) findViewById(R.id.mapCardMap));

        // 读取展示的元素
        MapCardActivity.loadCard(activity);
    }
}
