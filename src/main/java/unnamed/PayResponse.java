package unnamed;

import org.w3c.dom.Element;

/**
 * The server's answer to /pay/PayGet: the order for one way to pay. Root attributes orderData (what the
 * payment SDK is given) and verifyKey (the key that checks the signature of the payment app's result).
 */
public final class PayResponse {
	PageResult status;
	String orderData;
	String verifyKey;

	/**
	 * verifyKey must be a Base64 X.509 RSA public key, the form PayResultParser.verify decodes.
	 */
	PayResponse(String xml) throws Exception {
		Element root = PageResult.parse(xml);
		status = new PageResult(root);
		orderData = PageResult.attr(root, "orderData");
		verifyKey = PageResult.attr(root, "verifyKey");
	}
}
