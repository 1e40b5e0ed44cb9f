/*
 * Holds the four texts of a merchandise banner, read from an info element's attributes; the
 * no-argument constructor, which Banner keeps when it has no info child, leaves all four empty.
 */
package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/** What a merchandise banner shows (&lt;info image title price originalPrice&gt;). */
public class BannerInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String image = "";
	public String title = "";
	public String price = "";
	public String originalPrice = "";

	public BannerInfo() {
	}

	/**
	 * Each field is read by its attribute name, so price and originalPrice stay text.
	 */
	public BannerInfo(Element e) {
		image = PageResult.attr(e, "image");
		title = PageResult.attr(e, "title");
		price = PageResult.attr(e, "price");
		originalPrice = PageResult.attr(e, "originalPrice");
	}
}
