package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * What a product page (pageType 2) shows: a &lt;product&gt; record holding the product's
 * &lt;info&gt;, its gallery (&lt;image&gt;s), its &lt;shop&gt;, &lt;service&gt; and &lt;coupon&gt;.
 * The shop, service and coupon are empty, not null, when the product has none.
 */
public class ProductDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	public Info info;
	public ArrayList<ImageItem> images = new ArrayList<ImageItem>();
	public Shop shop;
	public Service service;
	public Coupon coupon;

	public ProductDetail(Element e) {
		Element i = PageResult.child(e, "info");
		// With no <info>, info is null, unlike shop, service and coupon, which are always built.
		info = i == null ? null : new Info(i);
		for (Element c : PageResult.children(e, "image")) {
			images.add(new ImageItem(c));
		}
		// Shop, Service and Coupon accept a null element and keep their defaults, so these three
		// fields are never null.
		shop = new Shop(PageResult.child(e, "shop"));
		service = new Service(PageResult.child(e, "service"));
		coupon = new Coupon(PageResult.child(e, "coupon"));
	}

	/**
	 * Used by the nested records. A null parent and a missing child both give null, so callers
	 * need no null check on e.
	 */
	private static ActionItem action(Element e, String name) {
		Element a = e == null ? null : PageResult.child(e, name);
		return a == null ? null : new ActionItem(a);
	}

	private static Button button(Element e, String name) {
		Element b = e == null ? null : PageResult.child(e, name);
		return b == null ? null : new Button(b);
	}

	/** &lt;info title price priceNote originalPrice location extraInfo notice&gt; with &lt;picture url&gt;s, a &lt;buyButton&gt; and a &lt;buyAction&gt;. */
	public static class Info implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title;
		public String price;
		public String priceNote;
		public String originalPrice;
		public String location;
		public String extraInfo;
		public String notice;
		public String[] pictures;
		public Button buyButton;
		public ActionItem buyAction;

		Info(Element e) {
			title = PageResult.attr(e, "title");
			price = PageResult.attr(e, "price");
			priceNote = PageResult.attr(e, "priceNote");
			originalPrice = PageResult.attr(e, "originalPrice");
			location = PageResult.attr(e, "location");
			extraInfo = PageResult.attr(e, "extraInfo");
			notice = PageResult.attr(e, "notice");
			ArrayList<Element> list = PageResult.children(e, "picture");
			// No picture gives one empty entry, as CommodityDetailUpdater reads it.
			pictures = list.isEmpty() ? new String[] { "" } : new String[list.size()];
			// Otherwise the array has one entry per <picture>, in document order. With no picture
			// the loop does not run, so the single "" stays.
			for (int i = 0; i < list.size(); i++) {
				pictures[i] = PageResult.attr(list.get(i), "url");
			}
			buyButton = button(e, "buyButton");
			buyAction = action(e, "buyAction");
		}
	}

	/** A button of the page (&lt;buyButton&gt;, a coupon's &lt;button&gt;): style 0 grey, 1 buy, 2 other. */
	public static class Button implements Serializable {
		private static final long serialVersionUID = 1L;

		public String text;
		public boolean visible;
		public boolean disabled;
		public int style;

		Button(Element e) {
			text = PageResult.attr(e, "text");
			visible = PageResult.boolAttr(e, "visible");
			disabled = PageResult.boolAttr(e, "disabled");
			// visible and disabled are separate flags, so a button can be both visible and
			// disabled.
			style = PageResult.intAttr(e, "style");
		}
	}

	/** &lt;shop name logoUrl badgeImage&gt; (badgeImage: a drawable's name or an image URL) with its &lt;action&gt;. */
	public static class Shop implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String logoUrl = "";
		public String badgeImage = "";
		public ActionItem action;

		Shop(Element e) {
			if (e != null) {
				name = PageResult.attr(e, "name");
				logoUrl = PageResult.attr(e, "logoUrl");
				badgeImage = PageResult.attr(e, "badgeImage");
			}
			// action is read even when e is null; the helper then returns null.
			action = action(e, "action");
		}
	}

	/** &lt;service title subtitle description&gt; with its &lt;action&gt;. */
	public static class Service implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title = "";
		public String subtitle = "";
		public String description = "";
		public ActionItem action;

		Service(Element e) {
			if (e != null) {
				title = PageResult.attr(e, "title");
				subtitle = PageResult.attr(e, "subtitle");
				description = PageResult.attr(e, "description");
			}
			action = action(e, "action");
		}
	}

	/** &lt;coupon&gt; with its &lt;button&gt; and &lt;action&gt;. */
	public static class Coupon implements Serializable {
		private static final long serialVersionUID = 1L;

		public Button button;
		public ActionItem action;

		Coupon(Element e) {
			// Both parts may be null; the result is then an empty Coupon rather than a null
			// coupon.
			button = button(e, "button");
			action = action(e, "action");
		}
	}
}
