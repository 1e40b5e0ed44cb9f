/*
 * Pauses the map view that CListMapView holds statically; the constructor argument is ignored.
 */
package unnamed;

import cn.ralrotra.client2103969.view.CListMapView;

public class MapPauseHelper {
	public MapPauseHelper(CListMapView view){
		
	}
	
	public void pauseMap(){
		CListMapView.getMapView().onPause();
	}
}
