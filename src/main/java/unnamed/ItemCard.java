package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The card of a list item (&lt;card type text subText extraText avatarUrl imageUrl repostCount
 * commentCount&gt; child of an &lt;item&gt;, with an optional &lt;retweet userName text imageUrl/&gt;):
 * type 2 is a post card with its author's avatar, texts, image or quoted post, and counts.
 */
public class ItemCard implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	/**
	 * This is never null after construction and is built from the same element as the card.
	 */
	public Content content;

	public ItemCard(Element e) {
		type = PageResult.intAttr(e, "type");
		// Content reads its attributes from the card element itself, not from a child element.
		content = new Content(e);
	}

	public static class Content implements Serializable {
		private static final long serialVersionUID = 1L;

		public String text = "";
		public String subText = "";
		public String extraText = "";
		public String avatarUrl = "";
		public String imageUrl = "";
		/**
		 * The counts are parsed as ints. The other fields stay text.
		 */
		public int repostCount;
		public int commentCount;
		/** The quoted post; null when there is none. */
		public Retweet retweet;

		/**
		 * Package-private, so content is built only through an ItemCard.
		 */
		Content(Element e) {
			text = PageResult.attr(e, "text");
			subText = PageResult.attr(e, "subText");
			extraText = PageResult.attr(e, "extraText");
			avatarUrl = PageResult.attr(e, "avatarUrl");
			imageUrl = PageResult.attr(e, "imageUrl");
			repostCount = PageResult.intAttr(e, "repostCount");
			commentCount = PageResult.intAttr(e, "commentCount");
			Element r = PageResult.child(e, "retweet");
			retweet = r == null ? null : new Retweet(r);
		}
	}

	public static class Retweet implements Serializable {
		private static final long serialVersionUID = 1L;

		public String userName = "";
		public String text = "";
		public String imageUrl = "";

		/**
		 * Package-private, so a Retweet is built only from a card's retweet child.
		 */
		Retweet(Element e) {
			userName = PageResult.attr(e, "userName");
			text = PageResult.attr(e, "text");
			imageUrl = PageResult.attr(e, "imageUrl");
		}
	}
}
