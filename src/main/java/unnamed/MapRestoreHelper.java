/*
 * Restores the map view that CListMapView holds statically from a saved Bundle; the constructor
 * argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2103969.view.CListMapView;

public class MapRestoreHelper {
	public MapRestoreHelper(CListMapView view){
		
	}
	
	public void restoreMapState(Bundle bundle){
		CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
}
