// Stand-in for the Baidu location SDK's BDLocation: the Baidu location service can't be reached here.
package com.baidu.location;

/** A location fix: degrees, accuracy radius in metres, and heading. No fix is made here; one is set by hand and delivered through LocationClient.deliver. */
public class BDLocation {
	private double latitude;
	private double longitude;
	private float radius;
	private float direction;

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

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
