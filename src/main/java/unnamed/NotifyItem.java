package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/** A notice (&lt;notify id title content/&gt;), shown once in a dialog at start-up. */
public class NotifyItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String title = "";
	public String content = "";

	public NotifyItem(Element e) {
		// A missing id reads as 0.
		id = PageResult.intAttr(e, "id");
		title = PageResult.attr(e, "title");
		content = PageResult.attr(e, "content");
	}
}
