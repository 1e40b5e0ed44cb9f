/*
 * Draws a marker for each gallery item that has coordinates and handles taps. The constructor
 * converts the coordinate strings to GeoPoints, adds OverlayItems to the view's overlay list, and
 * records each marker's item position. The first tap on a marker shows the shared popup with the
 * item's name and selects it. Tapping the selected marker again runs that item's action.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2103969.MapCardActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay
	extends ItemizedOverlay
{

    public MapItemOverlay(CListMapView view, Drawable drawable, ArrayList galleryItems, MapView mapView)
    {
        super(drawable, mapView);
        listView = view;
        items = galleryItems;
        // An item lacking latitude or longitude gets no marker and leaves a null slot in points;
        // itemIndexes holds each marker's item.
        points = new GeoPoint[items.size()];
        for(int i = 0; i < points.length; i++)
            if(!((GalleryItem)items.get(i)).mapItem.latitude.equals("") && !((GalleryItem)items.get(i)).mapItem.longitude.equals(""))
            {
                // Decimal degrees are scaled to integer microdegrees and truncated. For example,
                // "39.915" becomes 39915000.
                points[i] = new GeoPoint((int)(Double.parseDouble(((GalleryItem)items.get(i)).mapItem.latitude) * 1000000D), (int)(Double.parseDouble(((GalleryItem)items.get(i)).mapItem.longitude) * 1000000D));
                CListMapView.getOverlayItems(view).add(new OverlayItem(points[i], "", ""));
                // This maps a marker index back to an item. If item 0 lacks coordinates and items
                // 1 and 2 have them, itemIndexes is [1,2], so marker 0 is item 1.
                itemIndexes.add(i);
            }
    }

    @Override
    protected final boolean onTap(int index)
    {
        // This branch is a second tap on the marker that is already selected.
        if(CListMapView.getSelectedIndex(listView) == index)
        {
            GalleryItem item = (GalleryItem)items.get(itemIndexes.get(index));
            if(item.actions != null && item.actions.size() > 0)
            {
                // The first action is the fallback; the first action flagged isDefault replaces
                // it.
                ActionItem action = item.actions.get(0);
                for(int j = 0; j < item.actions.size(); j++)
                    if(item.actions.get(j).isDefault)
                    {
                        action = item.actions.get(j);
                        break;
                    }

                if(action == null)
                    return true;
                // The selection is reset so the next tap on this marker shows the popup again.
                CListMapView.setSelectedIndex(listView, -1);
                // Action type 16 opens MapCardActivity with the map item under "mapitem" and
                // isExtends set to true. Any other type goes to ActionLauncher.
                if(action.type == 16)
                {
                    Intent intent = new Intent(CListMapView.getActivity(listView), MapCardActivity.class);
                    intent.putExtra("isExtends", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mapitem", item.mapItem);
                    intent.putExtras(bundle);
                    CListMapView.getActivity(listView).startActivity(intent);
                } else
                {
                    ActionLauncher.performAction(CListMapView.getActivity(listView), action, null);
                }
                return true;
            }
        } else
        {
            // The marker's point is read from the view's overlay list at the tapped index.
            GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(listView).get(index)).getPoint();
            // The popup wraps its content and is anchored at the tapped
            // marker.
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            titleView = (TextView)CListMapView.getPopupView().findViewById(R.id.item_title);
            titleView.setText(((GalleryItem)items.get(itemIndexes.get(index))).mapItem.name);
            // Remembering the index lets the next tap on the same marker take the action branch.
            CListMapView.setSelectedIndex(listView, index);
            return true;
        }
        // Reached when the selected item has no actions; the selection stays as it is.
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint point, MapView mapView)
    {
        // Any tap on the map hides the popup before the default handling runs.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(point, mapView);
    }

    private CListMapView listView;
    private ArrayList items;
    private GeoPoint points[];
    /**
     * Item positions in marker order; a marker index selects an entry here.
     */
    private final ArrayList<Integer> itemIndexes = new ArrayList<Integer>();
    private TextView titleView;
}
