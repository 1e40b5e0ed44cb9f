/*
 * A state callback that has the MapView obtained statically from CListMapView write its instance
 * state into the given bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2103969.view.CListMapView;

public final class MapSaveStateCallback
	implements StateCallback
{

    public MapSaveStateCallback(CListMapView view)
    {
    }
 
    @Override
    public final void saveState(Bundle bundle)
    {
        CListMapView.getMapView().onSaveInstanceState(bundle);
    }
}
