package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The answer to an action run in the background (type 4): its status, whose message the user is
 * shown and whose actions, when there are any, the alert offers.
 */
public class ActionResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public PageResult status = new PageResult();

	public ActionResult(String xml) throws Exception {
		this(PageResult.parse(xml));
	}

	public ActionResult(Element root) {
		// Only the root's status is read; any other content of the answer is ignored.
		status = new PageResult(root);
	}
}
