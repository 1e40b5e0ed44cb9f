package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/** A picture of a product (&lt;image imageUrl title&gt;), as the commodity page's gallery shows it. */
public class ImageItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl = "";
	public String title = "";

	/**
	 * Reads the imageUrl and title attributes of one image element.
	 */
	public ImageItem(Element e) {
		imageUrl = PageResult.attr(e, "imageUrl");
		title = PageResult.attr(e, "title");
	}
}
