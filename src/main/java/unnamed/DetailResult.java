package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * What a post page (pageType 3) shows besides its ContentPage fields: the &lt;post&gt;, page 1 of
 * its comment list (&lt;mainList&gt;) and of its reply list (&lt;replyList&gt;), and the actions
 * that repost it and comment on it (&lt;repostInfo&gt;, &lt;commentInfo&gt;). A page without them
 * leaves them null.
 */
public class DetailResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public WeiboPost post;
	public CommentListPage mainList;
	public CommentListPage replyList;
	public ActionItem repostInfo;
	public ActionItem commentInfo;

	/**
	 * Each part is looked up on its own, so a page may carry any of them.
	 */
	public DetailResult(Element root) {
		Element e = PageResult.child(root, "post");
		post = e == null ? null : new WeiboPost(e);
		e = PageResult.child(root, "mainList");
		// Both lists are page 1 and parse as a CommentListPage, including their nextPage action.
		mainList = e == null ? null : new CommentListPage(e);
		e = PageResult.child(root, "replyList");
		replyList = e == null ? null : new CommentListPage(e);
		e = PageResult.child(root, "repostInfo");
		repostInfo = e == null ? null : new ActionItem(e);
		e = PageResult.child(root, "commentInfo");
		commentInfo = e == null ? null : new ActionItem(e);
	}
}
