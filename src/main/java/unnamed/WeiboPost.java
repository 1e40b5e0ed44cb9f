package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * The post of a post page (&lt;post&gt;, or a forwarded post's &lt;forwarded&gt; inside it): its
 * &lt;user&gt;, its text as &lt;segment&gt;s, an optional &lt;image url&gt;, and its counts.
 */
public class WeiboPost implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Who wrote a post or a comment (&lt;user&gt; or &lt;author&gt;); its &lt;action&gt; opens them. */
	public static class User implements Serializable {
		private static final long serialVersionUID = 1L;

		public String avatarUrl = "";
		public String nickname = "";
		public ActionItem action;

		/**
		 * A null element keeps the empty-string defaults and a null action, so WeiboPost.user is
		 * never null.
		 */
		public User(Element e) {
			if (e != null) {
				avatarUrl = PageResult.attr(e, "avatarUrl");
				nickname = PageResult.attr(e, "nickname");
				Element a = PageResult.child(e, "action");
				action = a == null ? null : new ActionItem(a);
			}
		}
	}

	/** A picture of a post (&lt;image url&gt;). */
	public static class Image implements Serializable {
		private static final long serialVersionUID = 1L;

		public String url = "";

		/**
		 * e is read unchecked. WeiboPost builds an Image only when the image element is present.
		 */
		public Image(Element e) {
			url = PageResult.attr(e, "url");
		}
	}

	public User user;
	public ArrayList<RichTextSegment> segments = new ArrayList<RichTextSegment>();
	public Image image;
	public WeiboPost forwarded;
	public String repostCount = "";
	public String commentCount = "";
	public String likeCount = "";

	public WeiboPost(Element e) {
		user = new User(PageResult.child(e, "user"));
		// This replaces the empty list from the field initializer.
		segments = RichTextSegment.children(e);
		Element i = PageResult.child(e, "image");
		image = i == null ? null : new Image(i);
		Element f = PageResult.child(e, "forwarded");
		// This recurses for as many forwarded levels as the XML nests.
		forwarded = f == null ? null : new WeiboPost(f);
		// The counts are kept as the attribute strings and are never parsed as numbers.
		repostCount = PageResult.attr(e, "repostCount");
		commentCount = PageResult.attr(e, "commentCount");
		likeCount = PageResult.attr(e, "likeCount");
	}
}
