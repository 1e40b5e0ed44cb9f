package unnamed;

import org.w3c.dom.Element;

/** The server's answer to a login, a registration or a name change: its status and the user's login string. */
public final class ResponseResult {
	public PageResult status;
	public String loginString;

	public ResponseResult(String xml) throws Exception {
		Element root = PageResult.parse(xml);
		status = new PageResult(root);
		// loginString holds the root's loginStr attribute, the value RegisterResponse keeps as
		// sessionId.
		loginString = PageResult.attr(root, "loginStr");
	}
}
