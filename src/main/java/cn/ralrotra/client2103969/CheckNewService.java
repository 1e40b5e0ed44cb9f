package cn.ralrotra.client2103969;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The background check for new content. Its own issue completes it; until then it does nothing. */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
