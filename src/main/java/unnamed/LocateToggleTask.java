/*
 * Flips the map view's locating flag and then applies the new state. It starts or stops the
 * location client, turns the compass on or off, and sets the locate button's pressed or normal
 * background.
 */
package unnamed;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListMapView;

final class LocateToggleTask implements Runnable {
	private LocateClickListener parent;

	LocateToggleTask(LocateClickListener listener) {
		parent = listener;
	}

	public final void run() {
		CListMapView
				.setLocating(parent.mapView, !CListMapView.isLocating(parent.mapView));
		if (CListMapView.isLocating(parent.mapView)) {
			// The isStarted checks keep start and stop from being called on a client already in
			// that state.
			if (!CListMapView.getLocationClient(parent.mapView).isStarted()) {
				CListMapView.getLocationClient(parent.mapView).start();
			}
			// Location is prepared and requested every time locating is switched on, not only when
			// the client is first started.
			CListMapView.prepareLocation(parent.mapView);
			CListMapView.getLocationClient(parent.mapView).requestLocation();
			CListMapView
					.getLocationOverlay(parent.mapView).enableCompass();
			CListMapView
					.getLocateButton(parent.mapView)
					.setBackgroundResource(
							R.drawable.btn_myloc_press);
		} else {
			if (CListMapView.getLocationClient(parent.mapView).isStarted()) {
				CListMapView.getLocationClient(parent.mapView).stop();
			}
			CListMapView
					.getLocationOverlay(parent.mapView).disableCompass();
			CListMapView
					.getLocateButton(parent.mapView)
					.setBackgroundResource(
							R.drawable.btn_myloc);
		}
	}
}
