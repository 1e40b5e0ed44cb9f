package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.ralrotra.client2103969.R;

import java.util.ArrayList;

/**
 * The app's connection settings: the server's address (the string setting server_url), the page
 * extension, and the parameters that every request carries (app id, login string, session,
 * location).
 */
public final class AppConfig {
	public static final String SOFT_ID = "2103969";
	public static String pageExtension = "aspx";
	public static String loginString = "";
	public static String sessionId = "";
	/** The last location fix as "lat,lng"; "" while there is none. */
	public static String location = "";
	/** The home's categories (ActionCategory), once start-up has read them. */
	public static ArrayList categories = new ArrayList();

	/** The given server's address, or the configured one when server is "". */
	public static String getBaseUrl(Context context, String server) {
		// Both null and "" fall back to the server_url string resource.
		if (server != null && !server.equals("")) {
			return server;
		}
		return context.getString(R.string.server_url);
	}

	/** The parameters added to each request, each behind an '&amp;'. */
	public static String getUrlParams(Context context) {
		String lat = "";
		String lng = "";
		// comma > 0 also rejects a leading comma; with no fix Lat and Lng go empty. E.g.
		// "31.2,121.5" gives Lat=31.2 and Lng=121.5.
		int comma = location.indexOf(',');
		if (comma > 0) {
			lat = location.substring(0, comma);
			lng = location.substring(comma + 1);
		}
		// Begins with '&', so it is appended after an existing query.
		return "&SoftID=" + SOFT_ID + "&LoginStr=" + Uri.encode(loginString) + "&SessionID=" + Uri.encode(sessionId)
				+ "&Lat=" + lat + "&Lng=" + lng;
	}
}
