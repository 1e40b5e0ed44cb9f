/*
 * A startup step that registers the push token and makes sure the service for the configured
 * server type is started. The token is sent only for the socket type, and only if it was never
 * sent or the stored TSID differs from main.tsid. Any exception clears both prefs, so the next run
 * sends again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2103969.CheckNewService;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;
import cn.ralrotra.push.TuisongService;

public final class StartupServiceTask implements Runnable {
	private Context context;

	public StartupServiceTask(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			AppUtils.log((new StringBuilder("mSPUtil.getBoolean(haveSend) = ")).append(main.getPrefs().getBoolean("haveSend")).toString());
			AppUtils.log((new StringBuilder("mSPUtil.getString(TSID) = ")).append(main.getPrefs().getString("TSID")).toString());
			AppUtils.log((new StringBuilder("TSID = ")).append(main.tsid).toString());
			if (!main.getPrefs().getBoolean("haveSend") || !main.getPrefs().getString("TSID").equals(main.tsid)) {
				if (context.getString(R.string.ServerType).equals("socket")) {
					AppUtils.log("sendToken");
					// The URL is the base URL, then /apns/Bind.<pageExtension>?TOKEN=<tsid>, then
					// AppConfig's extra parameters.
					String url = (new StringBuilder(String.valueOf(AppConfig.getBaseUrl(context, "")))).append("/apns/Bind.").append(AppConfig.pageExtension).append("?TOKEN=").append(main.tsid).append(AppConfig.getUrlParams(context)).toString();
					new PasswordEditResponse(HttpHelper.request(context, url, 0, false, true));
					// The prefs are updated only after the request returns without throwing.
					main.getPrefs().putString("TSID", main.tsid);
					main.getPrefs().putBoolean("haveSend", true);
				}
			}
			// The http type uses CheckNewService and the socket type uses TuisongService. Each is
			// started only if isServiceRunning does not find it by its class name.
			if (context.getString(R.string.ServerType).equals("http") &&
					!main.isServiceRunning(context, "cn.ralrotra.client2103969.CheckNewService"))
				context.startService(new Intent(context, CheckNewService.class));
			if (context.getString(R.string.ServerType).equals("socket") &&
					!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))
				context.startService(new Intent(context, TuisongService.class));
		} catch (Exception exception) {
			exception.printStackTrace();
			// Resetting TSID and haveSend makes the token check above send again on the next run.
			main.getPrefs().putString("TSID", "");
			main.getPrefs().putBoolean("haveSend", false);
		}
	}
}
