package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * One record of a list page (&lt;item&gt;). Its &lt;action&gt; children are what a tap on it runs.
 * content is a long text, a &lt;content&gt; child.
 */
public class GalleryItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String subtitle = "";
	public String summary = "";
	public String description = "";
	public String content = "";
	public String imageUrl = "";
	public String iconUrl = "";
	/** The full-size picture that the image viewer opens; "" when the item has none. */
	public String imageSource = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** The advertisement the row shows instead (an &lt;ad&gt; child); null for a plain item. */
	public ItemAd ad;
	/** How a grid cell is drawn (a &lt;template&gt; child); null for a plain cell. */
	public ItemTemplate template;

	/** A row that stands for no record (a list's loading row). */
	public GalleryItem() {
	}

	public GalleryItem(Element e) {
		title = PageResult.attr(e, "title");
		subtitle = PageResult.attr(e, "subtitle");
		summary = PageResult.attr(e, "summary");
		description = PageResult.attr(e, "description");
		content = PageResult.attr(e, "content");
		imageUrl = PageResult.attr(e, "imageUrl");
		iconUrl = PageResult.attr(e, "iconUrl");
		imageSource = PageResult.attr(e, "imageSource");
		actions = ActionItem.children(e);
		Element adElement = PageResult.child(e, "ad");
		ad = adElement == null ? null : new ItemAd(adElement);
		Element templateElement = PageResult.child(e, "template");
		template = templateElement == null ? null : new ItemTemplate(templateElement);
	}
}
