// Stand-in for the Baidu map SDK's MapController: the Baidu map engine and its native renderer can't be had here.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Moves and zooms its MapView by setting the view's centre and zoom level fields. */
public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoomLevel) {
		mapView.zoomLevel = zoomLevel;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	public void enableClick(boolean enabled) {
		mapView.clickEnabled = enabled;
	}

	/** There is no animation here: the centre moves at once, then message is sent to its handler. */
	public void animateTo(GeoPoint point, Message message) {
		mapView.center = point;
		if (message != null && message.getTarget() != null) {
			message.sendToTarget();
		}
	}
}
