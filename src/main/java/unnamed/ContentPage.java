package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A content page (/content/Show.aspx): its heading lines, and either raw HTML (a &lt;rawHtml&gt;
 * child) or the &lt;element&gt; records that ContentShowView turns into HTML. Its top-level
 * &lt;action&gt;s are the page's actions; a link "action:N" in the page runs action N. Sent as the
 * "HtmlPageInfo" extra.
 */
public class ContentPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PageResult result = new PageResult();
	public String title = "";
	public String heading = "";
	public String subheading = "";
	public String author = "";
	/** The page's own address; the base for its relative links. */
	public String url = "";
	public String rawHtml = "";
	public ArrayList<PageElement> elements = new ArrayList<PageElement>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** A post page's (pageType 3) post and its comment lists; their fields stay null on other pages. */
	public DetailResult content;
	/** A product page's (pageType 2) &lt;product&gt;; null on other pages. */
	public ProductDetail product;
	/** A person page's (pageType 301) &lt;person&gt;; null on other pages. */
	public PersonDetail person;
	/** Set by a loader that answers from its cache; the server never sends it. */
	public boolean fromCache;

	/**
	 * A parse failure propagates as an exception; no partial page is built.
	 */
	public ContentPage(String xml) throws Exception {
		this(PageResult.parse(xml));
	}

	public ContentPage(Element root) {
		result = new PageResult(root);
		title = PageResult.attr(root, "title");
		heading = PageResult.attr(root, "heading");
		subheading = PageResult.attr(root, "subheading");
		author = PageResult.attr(root, "author");
		url = PageResult.attr(root, "url");
		rawHtml = PageResult.attr(root, "rawHtml");
		for (Element e : PageResult.children(root, "element")) {
			elements.add(new PageElement(e));
		}
		// The position of each action in this list is the N that an "action:N" link runs.
		actions = ActionItem.children(root);
		// Always built, even without a post, so content is never null; its own fields carry the
		// nulls.
		content = new DetailResult(root);
		Element e = PageResult.child(root, "product");
		// product and person stay null when their child is absent, so callers test them for the
		// page type.
		product = e == null ? null : new ProductDetail(e);
		e = PageResult.child(root, "person");
		person = e == null ? null : new PersonDetail(e);
	}
}
