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

/**
 * Map overlay with one marker per gallery item. The first tap on a marker shows a popup, and a
 * second tap on the same marker runs its action.
 */
public final class MapItemOverlay
	extends ItemizedOverlay
{

    public MapItemOverlay(CListMapView listmapview, Drawable drawable, ArrayList arraylist, MapView mapview)
    {
        super(drawable, mapview);
        mapView = listmapview;
        items = arraylist;
        // An item lacking latitude or longitude gets no marker and leaves a null slot in points;
        // itemIndexes holds each marker's item.
        points = new GeoPoint[items.size()];
        for(int i = 0; i < points.length; i++)
            if(!((GalleryItem)items.get(i)).mapItem.latitude.equals("") && !((GalleryItem)items.get(i)).mapItem.longitude.equals(""))
            {
                // Degrees are scaled to integer microdegrees and truncated, so 39.5 gives
                // 39500000.
                points[i] = new GeoPoint((int)(Double.parseDouble(((GalleryItem)items.get(i)).mapItem.latitude) * 1000000D), (int)(Double.parseDouble(((GalleryItem)items.get(i)).mapItem.longitude) * 1000000D));
                CListMapView.getOverlayItems(listmapview).add(new OverlayItem(points[i], "", ""));
                itemIndexes.add(i);
            }
    }

    @Override
    protected final boolean onTap(int i)
    {
        // A tap on the marker whose popup is already open runs that item's action.
        if(CListMapView.getSelectedIndex(mapView) == i)
        {
            GalleryItem galleryitem = (GalleryItem)items.get(itemIndexes.get(i));
            if(galleryitem.actions != null && galleryitem.actions.size() > 0)
            {
                ActionItem actionitem = (ActionItem)galleryitem.actions.get(0);
                // The first action marked default wins; otherwise the first action is used.
                for(int j = 0; j < galleryitem.actions.size(); j++)
                    if(((ActionItem)galleryitem.actions.get(j)).isDefault)
                    {
                        actionitem = (ActionItem)galleryitem.actions.get(j);
                        break;
                    }

                if(actionitem == null)
                    return true;
                // The selection is reset, so the next tap on this marker shows the popup again.
                CListMapView.setSelectedIndex(mapView, -1);
                if(actionitem.type == 16)
                {
                    Intent intent = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
                    intent.putExtra("isExtends", true);
                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(0x10000000);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mapitem", galleryitem.mapItem);
                    intent.putExtras(bundle);
                    CListMapView.getActivity(mapView).startActivity(intent);
                } else
                {
                    ActionLauncher.performAction(CListMapView.getActivity(mapView), actionitem, null);
                }
                return true;
            }
        } else
        {
            GeoPoint geopoint = ((OverlayItem)CListMapView.getOverlayItems(mapView).get(i)).getPoint();
            // -2 is wrap content for width and height, and the popup is anchored at the tapped
            // marker.
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, geopoint, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            titleView = (TextView)CListMapView.getPopupView().findViewById(R.id.item_title);
            titleView.setText(((GalleryItem)items.get(itemIndexes.get(i))).mapItem.name);
            CListMapView.setSelectedIndex(mapView, i);
            return true;
        }
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint geopoint, MapView mapview)
    {
        // Any tap on the map hides the popup. The superclass then dispatches taps that land on
        // items.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(geopoint, mapview);
    }

    private CListMapView mapView;
    private ArrayList items;
    private GeoPoint points[];
    private final ArrayList<Integer> itemIndexes = new ArrayList<Integer>();
    private TextView titleView;
}
