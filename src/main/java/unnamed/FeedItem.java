package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * An entry of a person's feed (&lt;item avatarUrl name content pictureUrl footer&gt;), with the
 * entry it quotes (&lt;quote&gt;, or null) and the &lt;action&gt; a tap on it runs (or null).
 */
public class FeedItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String avatarUrl;
	public String name;
	public String content;
	public String pictureUrl;
	public String footer;
	public QuoteItem quote;
	public ActionItem action;

	public FeedItem(Element e) {
		avatarUrl = PageResult.attr(e, "avatarUrl");
		name = PageResult.attr(e, "name");
		content = PageResult.attr(e, "content");
		pictureUrl = PageResult.attr(e, "pictureUrl");
		footer = PageResult.attr(e, "footer");
		// quote and action are null when their child element is missing; FeedItemClickListener
		// checks action for null, so tapping such an entry does nothing.
		Element q = PageResult.child(e, "quote");
		quote = q == null ? null : new QuoteItem(q);
		Element a = PageResult.child(e, "action");
		action = a == null ? null : new ActionItem(a);
	}
}
