// Stand-in for the Baidu location SDK's BDLocation: the Baidu location service can't be reached here.
package com.baidu.location;

/** A location fix: degrees, accuracy radius in metres, and heading. No fix is ever made here. */
public class BDLocation {
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getDerect() {
		return direction;
	}
}
