package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/** The entry a feed item quotes: &lt;quote name content pictureUrl source replyCount&gt;. */
public class QuoteItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name;
	public String content;
	public String pictureUrl;
	public String source;
	public int replyCount;

	public QuoteItem(Element e) {
		name = PageResult.attr(e, "name");
		content = PageResult.attr(e, "content");
		pictureUrl = PageResult.attr(e, "pictureUrl");
		source = PageResult.attr(e, "source");
		// replyCount is the only number; the other fields keep the attribute strings as given.
		replyCount = PageResult.intAttr(e, "replyCount");
	}
}
