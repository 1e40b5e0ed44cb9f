package unnamed;

import org.w3c.dom.Element;

/** The server's answer to /content/NewCheck: how many are new since the last id, and the newest. */
public final class NewContentResponse {
	public PageResult status;
	public int newCount;
	/**
	 * Kept as the server's text and not parsed.
	 */
	public String lastId;
	public String content;
	public int zhuiType;
	public int zhuiId;

	/**
	 * Throws only when the body is not XML. A failed status still parses, so check status.success.
	 */
	public NewContentResponse(String xml) throws Exception {
		Element root = PageResult.parse(xml);
		status = new PageResult(root);
		newCount = PageResult.intAttr(root, "newCount");
		lastId = PageResult.attr(root, "lastId");
		content = PageResult.attr(root, "content");
		zhuiType = PageResult.intAttr(root, "zhuiType");
		zhuiId = PageResult.intAttr(root, "zhuiId");
	}
}
