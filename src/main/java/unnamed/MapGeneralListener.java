/*
 * Reports map SDK problems to the user. Each network state callback logs the code and shows a long
 * map error toast. A permission callback does the same only for a non-zero code, and also clears
 * the application's permissionGranted flag.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener
{
    @Override
    public final void onGetNetworkState(int errorCode)
    {
        // The toast uses the application context, so it can show without holding a reference to
        // any activity.
        AppUtils.log("MyGeneralListener", "onGetNetworkState error is " + errorCode);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int errorCode)
    {
        AppUtils.log("MyGeneralListener", "onGetPermissionState error is " + errorCode);
        // A code other than 0 means the map key's check failed.
        if (errorCode != 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
        }
    }
}
