package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A row of a post's comment or reply list: a comment (&lt;item&gt; with an &lt;author&gt; and its
 * text as &lt;segment&gt;s; text stays "") or, with a text, the list's load-more row.
 */
public class CommentItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public WeiboPost.User author;
	public ArrayList<RichTextSegment> richText = new ArrayList<RichTextSegment>();
	public String text = "";

	/**
	 * A comment row: its text stays "", which tells it apart from the load-more row.
	 */
	public CommentItem(Element e) {
		author = new WeiboPost.User(PageResult.child(e, "author"));
		richText = RichTextSegment.children(e);
	}

	/**
	 * The load-more row: author stays null and richText empty.
	 */
	protected CommentItem(String text) {
		this.text = text;
	}
}
