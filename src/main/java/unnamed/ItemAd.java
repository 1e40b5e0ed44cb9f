/*
 * Builds an advertisement from its XML element: the type attribute plus three optional children,
 * each copied into its own holder. The holders are created with the object. When a child is
 * absent, its holder keeps its defaults (empty strings, price "0", zero ints) instead of becoming
 * null, so readers pick the holder by type without null checks.
 */
package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The advertisement a list row shows (&lt;ad type&gt;): type 1 a product (&lt;product&gt;), 3 a web
 * address (&lt;link&gt;), 4 a keyword (&lt;keyword&gt;).
 */
public class ItemAd implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public Product product = new Product();
	public Link link = new Link();
	public Keyword keyword = new Keyword();

	public ItemAd(Element e) {
		type = PageResult.intAttr(e, "type");
		Element p = PageResult.child(e, "product");
		// The three children are read independently. An element may carry more than one of them,
		// and each one present fills its holder whatever the type says.
		if (p != null) {
			product.imageUrl = PageResult.attr(p, "imageUrl");
			product.title = PageResult.attr(p, "title");
			product.price = PageResult.attr(p, "price");
			product.originalPrice = PageResult.attr(p, "originalPrice");
			product.score = PageResult.intAttr(p, "score");
			product.tagStyle = PageResult.intAttr(p, "tagStyle");
			product.tagText = PageResult.attr(p, "tagText");
			product.featuredIcon = PageResult.attr(p, "featuredIcon");
		}
		Element l = PageResult.child(e, "link");
		if (l != null) {
			link.urlName = PageResult.attr(l, "urlName");
			link.url = PageResult.attr(l, "url");
			link.title = PageResult.attr(l, "title");
			link.limit = PageResult.attr(l, "limit");
			link.minPrice = PageResult.attr(l, "minPrice");
		}
		Element k = PageResult.child(e, "keyword");
		if (k != null) {
			keyword.url = PageResult.attr(k, "url");
			keyword.title = PageResult.attr(k, "title");
			keyword.keyword = PageResult.attr(k, "keyword");
		}
	}

	/**
	 * Unlike the other strings, price defaults to "0", not empty, when no <product> is given.
	 */
	public static class Product implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
		public String title = "";
		public String price = "0";
		public String originalPrice = "";
		public int score;
		public int tagStyle;
		public String tagText = "";
		public String featuredIcon = "";
	}

	/**
	 * limit and minPrice are kept as the raw attribute text and are not parsed here.
	 */
	public static class Link implements Serializable {
		private static final long serialVersionUID = 1L;
		public String urlName = "";
		public String url = "";
		public String title = "";
		public String limit = "";
		public String minPrice = "";
	}

	public static class Keyword implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url = "";
		public String title = "";
		public String keyword = "";
	}
}
