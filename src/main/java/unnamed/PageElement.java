package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * One piece of a content page (&lt;element&gt;). type says what it is: 0 text, 1 link to target,
 * 2 image, 3 image linking to target, -1 nav link to navTarget, -2 rule, -3 action link, ...
 * (see ContentShowView). color and backgroundColor are CSS colours, "" for none.
 */
public class PageElement implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String text = "";
	public String image = "";
	public String color = "";
	public String backgroundColor = "";
	public boolean bold;
	/** A block (div) rather than inline (span). */
	public boolean block;
	public String target = "";
	public String navTarget = "";

	public PageElement(Element e) {
		// A missing type reads as 0, which is plain text.
		type = PageResult.intAttr(e, "type");
		text = PageResult.attr(e, "text");
		image = PageResult.attr(e, "image");
		// color and backgroundColor are "" when absent, meaning none.
		color = PageResult.attr(e, "color");
		backgroundColor = PageResult.attr(e, "backgroundColor");
		// Only "1" or "true" in any case give true. A missing value is false.
		bold = PageResult.boolAttr(e, "bold");
		block = PageResult.boolAttr(e, "block");
		target = PageResult.attr(e, "target");
		navTarget = PageResult.attr(e, "navTarget");
	}
}
