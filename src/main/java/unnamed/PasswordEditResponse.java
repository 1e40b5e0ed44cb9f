package unnamed;

import org.w3c.dom.Element;

/** The server's answer to an account request: its status. */
public final class PasswordEditResponse {
	public PageResult status;

	/**
	 * Only the root's status is read; any other attribute is ignored.
	 */
	public PasswordEditResponse(String xml) throws Exception {
		Element root = PageResult.parse(xml);
		status = new PageResult(root);
	}
}
