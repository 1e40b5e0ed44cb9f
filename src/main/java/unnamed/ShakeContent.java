package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * What a shake result shows, by shake type: a card (11), a detail (12, whose picture type 19
 * shows too) or goods (18); each is its item's &lt;card&gt;, &lt;detail&gt; or &lt;goods&gt;
 * child, null when the item has none.
 */
public class ShakeContent implements Serializable {
	/**
	 * Fixed at 1. Change it when the fields change in a way older serialized forms cannot match.
	 */
	private static final long serialVersionUID = 1L;

	public Block card;
	public Block detail;
	public Block goods;

	public ShakeContent(Element item) {
		card = block(item, "card");
		detail = block(item, "detail");
		goods = block(item, "goods");
	}

	/**
	 * Returns null when the child is absent, so callers must null-check card, detail and goods.
	 */
	private static Block block(Element item, String name) {
		Element e = PageResult.child(item, name);
		return e == null ? null : new Block(e);
	}

	/**
	 * Serialized together with its ShakeContent, so it must stay Serializable too.
	 */
	public static class Block implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title;
		public String description;
		public String text;
		public String imageUrl;
		public String iconUrl;
		public String info;
		public String note;
		public boolean active;

		Block(Element e) {
			title = PageResult.attr(e, "title");
			description = PageResult.attr(e, "description");
			text = PageResult.attr(e, "text");
			imageUrl = PageResult.attr(e, "imageUrl");
			iconUrl = PageResult.attr(e, "iconUrl");
			info = PageResult.attr(e, "info");
			note = PageResult.attr(e, "note");
			active = PageResult.boolAttr(e, "active");
		}
	}
}
