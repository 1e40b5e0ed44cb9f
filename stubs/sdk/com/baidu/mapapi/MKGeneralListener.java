// Stand-in for the Baidu map SDK's MKGeneralListener: the Baidu map engine and its key check can't be had here.
package com.baidu.mapapi;

/** Told about network errors and the result of the map key's permission check. */
public interface MKGeneralListener {
	void onGetNetworkState(int errorCode);

	void onGetPermissionState(int errorCode);
}
