// Stand-in for the Baidu map SDK's BMapManager: the Baidu map engine and its key check can't be had here.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Starts the map engine and keeps the listener that is told about network and key-check results.
 * There is no engine, network check or key service here, so the listener is kept and never told.
 */
public class BMapManager {
	private final Context context;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
