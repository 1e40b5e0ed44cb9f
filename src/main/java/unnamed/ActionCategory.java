package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A category of the home list (&lt;category id name comment iconUrl iconKey&gt;): an icon of the
 * home grid or a row of the list menu. Its &lt;action&gt; children are its items; a tap runs the
 * first.
 */
public class ActionCategory implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name = "";
	public String comment = "";
	/** The icon's address, with {0} standing for the size (e.g. 64x64). */
	public String iconUrl = "";
	/** Names the cached icon file, so that a changed icon gets a new file. */
	public String iconKey = "";
	/**
	 * A category with no <action> children keeps an empty list, so callers that run the first item
	 * must check its size, as AppUtils.handleUrl does.
	 */
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	public ActionCategory(Element e) {
		id = PageResult.intAttr(e, "id");
		name = PageResult.attr(e, "name");
		comment = PageResult.attr(e, "comment");
		iconUrl = PageResult.attr(e, "iconUrl");
		iconKey = PageResult.attr(e, "iconKey");
		items = ActionItem.children(e);
	}
}
