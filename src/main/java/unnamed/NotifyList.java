package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/** The notices newer than the last one seen (/utility/Notify.aspx): its &lt;notify&gt; records, oldest first. */
public class NotifyList implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<NotifyItem> items = new ArrayList<NotifyItem>();

	public NotifyList(String xml) throws Exception {
		this(PageResult.parse(xml));
	}

	public NotifyList(Element root) {
		// Only direct <notify> children are read, in document order. When there are none, items is
		// empty.
		for (Element e : PageResult.children(root, "notify")) {
			items.add(new NotifyItem(e));
		}
	}
}
