// Stand-in for the Baidu map SDK's LocationData: the Baidu map engine and its native renderer can't be had here.
package com.baidu.mapapi.map;

/** The position MyLocationOverlay shows: degrees, accuracy radius in metres, and heading. */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
