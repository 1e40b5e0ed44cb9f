package unnamed;

import org.w3c.dom.Element;

/** The server's answer to an automatic registration: the new user and its login string. */
public final class RegisterResponse {
	public PageResult status;
	public String username;
	public String password;
	public String sessionId;

	public RegisterResponse(String xml) throws Exception {
		Element root = PageResult.parse(xml);
		status = new PageResult(root);
		username = PageResult.attr(root, "username");
		password = PageResult.attr(root, "password");
		// The login string comes from the loginStr attribute, the same one ResponseResult reads as
		// loginString.
		sessionId = PageResult.attr(root, "loginStr");
	}
}
