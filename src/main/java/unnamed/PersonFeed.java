package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A person's &lt;feed&gt;: its latest &lt;item&gt;s, and more, the action that opens the whole
 * feed (a &lt;more&gt; record: a list the server pages), null when the items are all there is.
 */
public class PersonFeed implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
	public ActionItem more;

	public PersonFeed(Element e) {
		// Items keep document order; with no <item>, the list is empty, never null.
		for (Element c : PageResult.children(e, "item")) {
			items.add(new FeedItem(c));
		}
		Element m = PageResult.child(e, "more");
		// With no <more> child, the shown items are the whole feed.
		more = m == null ? null : new ActionItem(m);
	}
}
