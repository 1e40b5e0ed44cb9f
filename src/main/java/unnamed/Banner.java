package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The banner of a gallery item (&lt;banner type&gt; with an &lt;info&gt; child): type 1 shows the item
 * as merchandise with its price and original price; 0 or none shows it as a plain entry.
 */
public class Banner implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	/**
	 * Without an <info> child this default empty BannerInfo stays, so info is never null after
	 * construction.
	 */
	public BannerInfo info = new BannerInfo();

	public Banner(Element e) {
		type = PageResult.intAttr(e, "type");
		Element info = PageResult.child(e, "info");
		if (info != null) {
			this.info = new BannerInfo(info);
		}
	}
}
