package unnamed;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * One action of the server's data: what a tap on an item runs (ActionLauncher dispatches on type).
 * Read from an &lt;action&gt; element whose attributes carry the fields below under the same names.
 */
public class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int type;
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public String label = "";
	public String description = "";
	public String iconUrl = "";
	public String thumbUrl = "";
	public String pageUrl = "";
	public String target = "";
	public String extra = "";
	public String server = "";
	public String zoneSuffix = "";
	public int paramCount;
	public int listMode;
	public int pageType;
	public int displayMode;
	public int mode;
	public int openMode;
	public int actionType;
	public int iconType;
	public int viewType;
	public int category;
	public int code;
	public int kind;
	public int flag;
	public int uiControl;
	public int timeout;
	public int zoneId;
	/** A list action's category filter (sent as CategoryID); 0 for the whole list. */
	public int categoryId;
	public boolean keepInHistory;
	public boolean hidden;
	public boolean isDefault;
	public boolean selected;

	public ActionItem() {
	}

	/**
	 * Attribute names match field names one to one; a new field needs its line here.
	 */
	public ActionItem(Element e) {
		id = PageResult.intAttr(e, "id");
		type = PageResult.intAttr(e, "type");
		zid = PageResult.intAttr(e, "zid");
		actionId = PageResult.intAttr(e, "actionId");
		sourceId = PageResult.attr(e, "sourceId");
		actionParam = PageResult.attr(e, "actionParam");
		title = PageResult.attr(e, "title");
		label = PageResult.attr(e, "label");
		description = PageResult.attr(e, "description");
		iconUrl = PageResult.attr(e, "iconUrl");
		thumbUrl = PageResult.attr(e, "thumbUrl");
		pageUrl = PageResult.attr(e, "pageUrl");
		target = PageResult.attr(e, "target");
		extra = PageResult.attr(e, "extra");
		server = PageResult.attr(e, "server");
		zoneSuffix = PageResult.attr(e, "zoneSuffix");
		paramCount = PageResult.intAttr(e, "paramCount");
		listMode = PageResult.intAttr(e, "listMode");
		pageType = PageResult.intAttr(e, "pageType");
		displayMode = PageResult.intAttr(e, "displayMode");
		mode = PageResult.intAttr(e, "mode");
		openMode = PageResult.intAttr(e, "openMode");
		actionType = PageResult.intAttr(e, "actionType");
		iconType = PageResult.intAttr(e, "iconType");
		viewType = PageResult.intAttr(e, "viewType");
		category = PageResult.intAttr(e, "category");
		code = PageResult.intAttr(e, "code");
		kind = PageResult.intAttr(e, "kind");
		flag = PageResult.intAttr(e, "flag");
		uiControl = PageResult.intAttr(e, "uiControl");
		timeout = PageResult.intAttr(e, "timeout");
		zoneId = PageResult.intAttr(e, "zoneId");
		categoryId = PageResult.intAttr(e, "categoryId");
		keepInHistory = PageResult.boolAttr(e, "keepInHistory");
		hidden = PageResult.boolAttr(e, "hidden");
		isDefault = PageResult.boolAttr(e, "isDefault");
		selected = PageResult.boolAttr(e, "selected");
	}

	/** The action that a command (a search URL) stands for. */
	public ActionItem(ActionCommand command) {
		type = command.type;
		zid = command.zid;
		actionId = command.actionId;
		sourceId = command.sourceId;
		actionParam = command.param;
		pageUrl = command.pageUrl;
		paramCount = command.paramCount;
	}

	/** The &lt;action&gt; children of a record. */
	public static ArrayList<ActionItem> children(Element parent) {
		// In document order; an element with no <action> children gives an empty list.
		ArrayList<ActionItem> list = new ArrayList<ActionItem>();
		for (Element e : PageResult.children(parent, "action")) {
			list.add(new ActionItem(e));
		}
		return list;
	}

	/** The action as the server names it in a request: its type, ZID, ActionID and SourceID as query pairs. */
	public String serialize() {
		// Only these four fields are sent. The ints go as decimal, sourceId URL-encoded: type 1,
		// zid 5, actionId 7, sourceId "a b" gives "Type=1&ZID=5&ActionID=7&SourceID=a%20b".
		return "Type=" + type + "&ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId);
	}

	/**
	 * A shallow clone; every field is an int, a boolean or an immutable String, so the copy shares
	 * nothing that can change.
	 */
	public ActionItem copy() {
		try {
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this cannot be reached.
			throw new AssertionError(e);
		}
	}
}
