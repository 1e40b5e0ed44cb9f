// Stand-in for the Baidu location SDK's BDLocationListener: the Baidu location service can't be reached here.
package com.baidu.location;

/** Receives location fixes and POI results from a LocationClient. */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
