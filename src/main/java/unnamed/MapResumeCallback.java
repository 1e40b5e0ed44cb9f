/*
 * A resume callback that forwards to onResume of the MapView obtained statically from
 * CListMapView.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListMapView;

public final class MapResumeCallback
	implements ResumeCallback
{

    public MapResumeCallback(CListMapView view)
    {
    }
 
    @Override
    public final void onCallback()
    {
        CListMapView.getMapView().onResume();
    }
}
