package unnamed;

import android.net.Uri;

/**
 * A command written as an address on the server (a search module's URL with the typed word put
 * in): /content/ZIDList opens the list it names (ZID, ActionID, SourceID; its other parameters go
 * with the request), /content/Show that page, /content/ModulePage that module page; any other
 * address opens as a web page.
 */
public class ActionCommand {
	public int type;
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String param = "";
	public String pageUrl = "";
	public int paramCount;

	public ActionCommand(String url) {
		int queryAt = url.indexOf('?');
		String path = queryAt < 0 ? url : url.substring(0, queryAt);
		String query = queryAt < 0 ? "" : url.substring(queryAt + 1);
		// Tested before the query is read: the whole url, parameters included, becomes pageUrl.
		if (path.contains("/content/ModulePage")) {
			type = 2;
			paramCount = 1;
			pageUrl = url;
			return;
		}
		if (path.contains("/content/ZIDList")) {
			type = 1;
		} else if (path.contains("/content/Show")) {
			type = 2;
		} else {
			// Any other address goes whole into sourceId.
			type = 10;
			sourceId = url;
			return;
		}
		// E.g. "ZID=5&ActionID=7&Q=x" gives zid 5, actionId 7, param "&Q=x". A non-numeric ZID or
		// ActionID throws NumberFormatException.
		for (String pair : query.split("&")) {
			int equalsAt = pair.indexOf('=');
			String key = equalsAt < 0 ? pair : pair.substring(0, equalsAt);
			String value = equalsAt < 0 ? "" : pair.substring(equalsAt + 1);
			if (key.equals("ZID")) {
				zid = Integer.parseInt(value);
			} else if (key.equals("ActionID")) {
				actionId = Integer.parseInt(value);
			} else if (key.equals("SourceID")) {
				sourceId = Uri.decode(value);
			} else if (!pair.equals("")) {
				param += "&" + pair;
			}
		}
	}
}
