package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * One item of a module (&lt;item&gt; of a &lt;module&gt;): a row, cell or picture. width and height
 * are the picture's own size, for its aspect. Its &lt;action&gt; children are what a tap runs (the
 * first flagged isDefault, else the first).
 */
public class ModuleItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String text = "";
	public String summary = "";
	public String infoText = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public int width;
	public int height;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** What the item stands for (its &lt;content&gt;); type 0 when it has none. */
	public ModuleContent content;

	/**
	 * The item's fields are read in the same way as a module's, from an attribute or else a child
	 * element of that name.
	 */
	public ModuleItem(Element e) {
		title = PageResult.attr(e, "title");
		text = PageResult.attr(e, "text");
		summary = PageResult.attr(e, "summary");
		infoText = PageResult.attr(e, "infoText");
		iconUrl = PageResult.attr(e, "iconUrl");
		imageUrl = PageResult.attr(e, "imageUrl");
		width = PageResult.intAttr(e, "width");
		height = PageResult.intAttr(e, "height");
		actions = ActionItem.children(e);
		// PageResult.child returns null when there is no <content>, and ModuleContent is built
		// from that null, so content itself is never null here.
		content = new ModuleContent(PageResult.child(e, "content"));
	}
}
