package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A page of a list (/content/ZIDList.aspx with a ZID): its &lt;item&gt; records, shown as rows,
 * cells or gallery pages, and its &lt;image&gt; records, which the list views show only when a page
 * has no items. Sent as the "ListInfo" extra.
 */
public class GalleryData implements Serializable {
	private static final long serialVersionUID = 1L;

	public PageResult result = new PageResult();
	public ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
	public ArrayList<GalleryImageItem> imageItems = new ArrayList<GalleryImageItem>();
	public Paging paging;
	/** The text a list shows above its rows (or alone, when it has none). */
	public String header = "";

	public GalleryData(String xml) throws Exception {
		// Any exception from parsing passes to the caller before a GalleryData exists.
		this(PageResult.parse(xml));
	}

	/**
	 * Fills every field from root. result replaces the default PageResult from the initializer,
	 * and items and images are appended in the order PageResult.children yields them.
	 */
	public GalleryData(Element root) {
		result = new PageResult(root);
		paging = new Paging(root);
		header = PageResult.attr(root, "header");
		for (Element e : PageResult.children(root, "item")) {
			galleryItems.add(new GalleryItem(e));
		}
		for (Element e : PageResult.children(root, "image")) {
			imageItems.add(new GalleryImageItem(e));
		}
	}
}
