/*
 * Records location fixes and uses them to start the first content load. While no state is loaded
 * and no load is running, a fix or a disabled provider sets the loading flag and runs the
 * activity's load runnable on a new thread.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client2103969.main;

public final class LocationUpdateListener implements LocationListener{

	private main activity;
	public LocationUpdateListener(main activity) {
		this.activity = activity;
	}
	/**
	 * Stores each fix as "lat,lng" in AppConfig.location, e.g. "31.2,121.5". The later steps run
	 * only while main.getState(activity) is null.
	 */
	@Override
	public final void onLocationChanged(Location location) {
		main.setLocation(activity, location);
		AppConfig.location=main.getLocation(activity).getLatitude()+","+main.getLocation(activity).getLongitude(); 
		if(main.getState(activity)==null)
		{
			AppUtils.log("locationManager.removeUpdates");
			// Only network fixes stop the updates; fixes from other providers keep arriving.
			if(LocationManager.NETWORK_PROVIDER.equals(location.getProvider()))
			{
				main.getLocationManager(activity).removeUpdates(this);
			}
			// main.setLoading(activity, true) runs before the loader thread is started.
			if(!main.isLoading(activity))
			{
				AppUtils.log("loadContent 3");
				main.setLoading(activity, true);
				new Thread(main.getLoadRunnable(activity)).start();
			}
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
		// Lets startup go on without a location when a provider is turned off.
		if(main.getState(activity)==null)
		{
			if(main.isLoading(activity)==false)
			{
				main.setLoading(activity, true);
				new Thread(main.getLoadRunnable(activity)).start();
			}
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}
	@Override
	public final void onStatusChanged(String provider, int status,Bundle extras) {
		// Status changes are only logged.
		switch (status) {  
		case LocationProvider.AVAILABLE:  
			AppUtils.log("GPS","当前GPS状态为可见状态");  
			break;  
		case LocationProvider.OUT_OF_SERVICE:  
			AppUtils.log("GPS","当前GPS状态为服务区外状态");  
			break;  
		case LocationProvider.TEMPORARILY_UNAVAILABLE:  
			AppUtils.log("GPS","当前GPS状态为暂停服务状态");  
			break;  
		}   
	}
}
