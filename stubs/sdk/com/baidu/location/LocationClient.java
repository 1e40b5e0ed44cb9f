// Stand-in for the Baidu location SDK's LocationClient: the Baidu location service can't be reached here.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;

/**
 * The client that asks for location fixes. It keeps its started flag and listeners; as there is
 * no location service here, a request delivers nothing; deliver(BDLocation) hands a fix to the
 * listeners as the service would.
 */
public class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/**
	 * Empty in this stub; in the Baidu SDK this asks for a fix that later reaches the listeners.
	 */
	public void requestLocation() {
	}

	/** Hands location to the listeners while the client is started, as a fix from the service. */
	public void deliver(BDLocation location) {
		if (!started) {
			return;
		}
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
