// Stand-in for the Baidu map SDK's MyLocationOverlay: the Baidu map engine and its native renderer can't be had here.
package com.baidu.mapapi.map;

/** The overlay marking the user's own position. It keeps the data and compass flag; it draws nothing. */
public class MyLocationOverlay extends Overlay {
	private final MapView mapView;
	private LocationData data;
	private boolean compassEnabled;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compassEnabled = true;
	}

	public void disableCompass() {
		compassEnabled = false;
	}
}
