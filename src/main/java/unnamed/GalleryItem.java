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
	/**
	 * Defaults to empty, so a no-argument item counts zero visible actions.
	 */
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** A shake result's card, detail or goods (CShakeView). */
	public ShakeContent shake;
	/** The item's &lt;card&gt; child; null when it has none (a plain row). */
	public ItemCard card;

	/** A gallery item's &lt;banner&gt;; null when it has none. */
	public Banner banner;
	/** A map list's place (&lt;mapItem&gt;); null when the item has none. */
	public MapItem mapItem;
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
		// shake is always built, even when e has nothing for it. card, banner, mapItem, ad and
		// template, by contrast, stay null without their child.
		shake = new ShakeContent(e);
		// A missing card child leaves card null, which the full-list adapter treats as a plain
		// row.
		Element c = PageResult.child(e, "card");
		card = c == null ? null : new ItemCard(c);
		// child is reused for banner and mapItem, so each null test must follow its own lookup.
		Element child = PageResult.child(e, "banner");
		banner = child == null ? null : new Banner(child);
		child = PageResult.child(e, "mapItem");
		mapItem = child == null ? null : new MapItem(child);
		Element adElement = PageResult.child(e, "ad");
		ad = adElement == null ? null : new ItemAd(adElement);
		Element templateElement = PageResult.child(e, "template");
		template = templateElement == null ? null : new ItemTemplate(templateElement);
	}
}
