/*
 * Map locate button handler: posts a LocateToggleTask to the map view's handler rather than
 * toggling inside the click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public LocateClickListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	public final void onClick(View view) {
		CListMapView.getHandler(mapView).post(new LocateToggleTask(this));
	}
}
