package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * What a module item stands for (&lt;content type&gt; of an &lt;item&gt;): 1 a text row, 2 a post
 * (&lt;post&gt; with an optional &lt;quote&gt;, and a &lt;detail&gt; whose &lt;cover&gt; or
 * imageUrl gives its picture), 3 an article (&lt;article&gt;); 0 (no &lt;content&gt;) a plain item.
 */
public class ModuleContent implements Serializable {
	/**
	 * Fixed at 1 here and in each nested class; changing it makes earlier serialized forms
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** A post: its text, who wrote it and when, and its picture or the post it quotes. */
	public static class Post implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * The adapters call equals on these strings, so PageResult.attr must not give null for
		 * them.
		 */
		public String title = "";
		public String text = "";
		public String source = "";
		public String author = "";
		public String time = "";
		public String avatar = "";
		public String picture = "";
		/**
		 * Null when the element has no <quote> child; the list adapter then shows the post picture
		 * instead.
		 */
		public Quote quote;

		public Post(Element e) {
			title = PageResult.attr(e, "title");
			text = PageResult.attr(e, "text");
			source = PageResult.attr(e, "source");
			author = PageResult.attr(e, "author");
			time = PageResult.attr(e, "time");
			avatar = PageResult.attr(e, "avatar");
			picture = PageResult.attr(e, "picture");
			Element q = PageResult.child(e, "quote");
			quote = q == null ? null : new Quote(q);
		}
	}

	/** The post that a post quotes. */
	public static class Quote implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String text = "";
		public String picture = "";

		public Quote(Element e) {
			name = PageResult.attr(e, "name");
			text = PageResult.attr(e, "text");
			picture = PageResult.attr(e, "picture");
		}
	}

	/** The detail page of a post: its cover picture, else its image. */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;

		public WeiboPost.Image cover;
		public String imageUrl = "";

		public Detail(Element e) {
			Element c = PageResult.child(e, "cover");
			cover = c == null ? null : new WeiboPost.Image(c);
			imageUrl = PageResult.attr(e, "imageUrl");
		}
	}

	/** An article with its thumbnail. */
	public static class Article implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title = "";
		public String summary = "";
		public String time = "";
		public String thumbnail = "";

		public Article(Element e) {
			title = PageResult.attr(e, "title");
			summary = PageResult.attr(e, "summary");
			time = PageResult.attr(e, "time");
			thumbnail = PageResult.attr(e, "thumbnail");
		}
	}

	/**
	 * Stays 0 for a null element; the list adapter draws 0 and any value outside 1 to 3 as a
	 * simple row.
	 */
	public int type;
	public Post post;
	public Detail detail;
	public Article article;

	/** e may be null: an item without content. */
	public ModuleContent(Element e) {
		if (e == null) {
			return;
		}
		type = PageResult.intAttr(e, "type");
		// Each part is read whatever type says, so a type 2 item without <post> has a null post.
		Element p = PageResult.child(e, "post");
		post = p == null ? null : new Post(p);
		Element d = PageResult.child(e, "detail");
		detail = d == null ? null : new Detail(d);
		Element a = PageResult.child(e, "article");
		article = a == null ? null : new Article(a);
	}
}
