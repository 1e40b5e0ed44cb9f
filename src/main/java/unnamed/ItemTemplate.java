package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * How a grid cell is drawn (&lt;template type&gt;): type 1 a card with picture, title, price and a
 * label on a tab of style 1-4 (its &lt;detail&gt;); 0 a plain picture with text.
 */
public class ItemTemplate implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	/**
	 * Detail is always present. Without a detail child it keeps its defaults: style 0 and price
	 * "0".
	 */
	public Detail detail = new Detail();

	public ItemTemplate(Element e) {
		type = PageResult.intAttr(e, "type");
		Element d = PageResult.child(e, "detail");
		if (d != null) {
			detail.image = PageResult.attr(d, "image");
			detail.title = PageResult.attr(d, "title");
			detail.style = PageResult.intAttr(d, "style");
			detail.price = PageResult.attr(d, "price");
			detail.originalPrice = PageResult.attr(d, "originalPrice");
			detail.label = PageResult.attr(d, "label");
		}
	}

	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public String image = "";
		public String title = "";
		public int style;
		/**
		 * The price defaults to "0" rather than empty, unlike the other texts.
		 */
		public String price = "0";
		public String originalPrice = "";
		public String label = "";
	}
}
