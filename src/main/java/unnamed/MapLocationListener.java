/*
 * Handles location fixes by centring the map on them. A non-null fix copies latitude, longitude,
 * radius as accuracy, and direction into the view's location data. It then pushes that data to the
 * location overlay, refreshes the map, and animates to the fix, passing a handler message with
 * what 1. onReceivePoi does nothing.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
	implements BDLocationListener
{

	private CListMapView view;

    public MapLocationListener(CListMapView mapView)
    {
    	view = mapView;
    }
 
    @Override
    public final void onReceiveLocation(BDLocation location)
    {
        if(location != null)
        {
        	CListMapView.getLocationData(view).latitude = location.getLatitude();
        	CListMapView.getLocationData(view).longitude = location.getLongitude();
        	CListMapView.getLocationData(view).accuracy = location.getRadius();
        	CListMapView.getLocationData(view).direction = location.getDerect();
        	CListMapView.getLocationOverlay(view).setData(CListMapView.getLocationData(view));
            CListMapView.getMapView().refresh();
            // Degrees are converted to truncated microdegrees for the GeoPoint. For example, 31.23
            // becomes 31230000.
            CListMapView.getMapController(view).animateTo(new GeoPoint((int)(CListMapView.getLocationData(view).latitude * 1000000D), (int)(CListMapView.getLocationData(view).longitude * 1000000D)), CListMapView.getHandler(view).obtainMessage(1));
        }
    }

    @Override
    public final void onReceivePoi(BDLocation location)
    {
    }
}
