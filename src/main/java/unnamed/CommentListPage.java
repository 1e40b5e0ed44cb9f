package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A page of a post's comment or reply list: its &lt;item&gt; comments, its page number (page), and
 * nextPage, the list's action (a &lt;nextPage&gt; record), kept only while another page follows
 * (lastPage="0"). The post page carries page 1 of each list as &lt;mainList&gt; and
 * &lt;replyList&gt;; further pages come from /content/ZIDList with that action.
 */
public class CommentListPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PageResult result = new PageResult();
	public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	public ActionItem nextPage;
	public int pageIndex;

	/**
	 * An empty page has no items and a null nextPage, so it offers no further load.
	 */
	public CommentListPage() {
	}

	public CommentListPage(String xml) throws Exception {
		this(PageResult.parse(xml));
	}

	public CommentListPage(Element root) {
		result = new PageResult(root);
		for (Element e : PageResult.children(root, "item")) {
			items.add(new CommentItem(e));
		}
		Element next = PageResult.child(root, "nextPage");
		// A last page drops the <nextPage> action, so a null nextPage means no further page.
		nextPage = result.lastPage || next == null ? null : new ActionItem(next);
		pageIndex = PageResult.intAttr(root, "page");
	}
}
