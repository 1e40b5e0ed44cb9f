/*
 * A destroy callback for the map list. It stops the location client if one exists, then destroys
 * the MapView obtained statically from CListMapView.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListMapView;

public final class MapDestroyCallback
	implements DestroyCallback
{

	private CListMapView view;

    public MapDestroyCallback(CListMapView view)
    {
        this.view = view;
    }
 
    @Override
    public final void onCallback()
    {
        // The location client may be null, so it is stopped only when present.
        if(CListMapView.getLocationClient(view) != null)
            CListMapView.getLocationClient(view).stop();
        CListMapView.getMapView().destroy();
    }
}
