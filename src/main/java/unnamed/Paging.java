package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/** Where a list page stands: its number (from 1) and the list's number of pages (root attributes page, totalPages). */
public class Paging implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Counts from 1, so on the last page, page equals totalPages.
	 */
	public int page;
	public int totalPages;

	/**
	 * Both values are read from attributes of the root element through PageResult.intAttr.
	 */
	public Paging(Element root) {
		page = PageResult.intAttr(root, "page");
		totalPages = PageResult.intAttr(root, "totalPages");
	}
}
