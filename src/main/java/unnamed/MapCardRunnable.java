/*
 * Fills the map card screen. It loads a map image for the card's location at the activity's map
 * size, copies the card's text fields into their views, wires the dial listener and uses the name
 * as the title.
 */
package unnamed;

import cn.ralrotra.client2103969.MapCardActivity;

public final class MapCardRunnable implements Runnable
{
    final MapCardActivity activity;

    public MapCardRunnable(MapCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // 加载地图图片
        activity.imageLoader.loadImage(activity, AppUtils.buildMapUrl(activity, activity.getCard(activity).location, activity.getMapWidth(activity), activity.getMapHeight(activity)), activity.getImageView(activity), activity.defaultImage, 0, 0, null, 0);

        activity.getNameView(activity).setText(activity.getCard(activity).name);
        activity.getAddressView(activity).setText(activity.getCard(activity).address);
        activity.getDescriptionView(activity).setText(activity.getCard(activity).description);
        activity.getPhoneView(activity).setText(activity.getCard(activity).phone);

        // The listener reads the card again on each tap, so it dials whatever card the activity
        // holds at that moment.
        activity.getDialLayout(activity).setOnClickListener(new MapCardDialClickListener(this));

        activity.setTitle(activity.getCard(activity).name);
    }
}
