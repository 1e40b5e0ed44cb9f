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
		int q = url.indexOf('?');
		String path = q < 0 ? url : url.substring(0, q);
		String query = q < 0 ? "" : url.substring(q + 1);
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
			type = 10;
			sourceId = url;
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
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
