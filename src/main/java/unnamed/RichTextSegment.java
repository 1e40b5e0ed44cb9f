package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * One run of a post's or a comment's text (&lt;segment type text&gt;): type 0 plain text, 1 a web
 * address (the text itself), 2 and 3 a link that runs its &lt;action&gt; child.
 */
public class RichTextSegment implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String text = "";
	public ActionItem link;

	public RichTextSegment(Element e) {
		type = PageResult.intAttr(e, "type");
		text = PageResult.attr(e, "text");
		Element action = PageResult.child(e, "action");
		// A segment without <action> has a null link. Types 2 and 3 rely on that child, while
		// types 0 and 1 use only text.
		link = action == null ? null : new ActionItem(action);
	}

	/** The &lt;segment&gt; children of a record. */
	public static java.util.ArrayList<RichTextSegment> children(Element parent) {
		// A new list is built on each call, in document order; with no <segment> children it is
		// empty.
		java.util.ArrayList<RichTextSegment> list = new java.util.ArrayList<RichTextSegment>();
		for (Element e : PageResult.children(parent, "segment")) {
			list.add(new RichTextSegment(e));
		}
		return list;
	}
}
