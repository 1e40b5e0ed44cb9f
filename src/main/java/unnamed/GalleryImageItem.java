package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * An image record of a list page (&lt;image&gt;): a thumbnail cell or a section row. Its id picks
 * the category a tap reloads the list with; link is the address a full-list tap loads; its
 * &lt;action&gt; children are what its buttons run.
 */
public class GalleryImageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public int type;
	public int kind;
	public String title = "";
	public String imageUrl = "";
	public String thumbUrl = "";
	public String link = "";
	/**
	 * Defaults to an empty list, so a row built with the no-argument constructor has no actions.
	 */
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	/** A row that stands for no record (a list's loading row). */
	public GalleryImageItem() {
	}

	/**
	 * Every field is overwritten from e, including actions, which replaces the empty default list.
	 */
	public GalleryImageItem(Element e) {
		id = PageResult.intAttr(e, "id");
		type = PageResult.intAttr(e, "type");
		kind = PageResult.intAttr(e, "kind");
		title = PageResult.attr(e, "title");
		imageUrl = PageResult.attr(e, "imageUrl");
		thumbUrl = PageResult.attr(e, "thumbUrl");
		link = PageResult.attr(e, "link");
		actions = ActionItem.children(e);
	}
}
