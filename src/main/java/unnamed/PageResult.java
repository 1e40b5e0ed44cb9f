package unnamed;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The status of a server response, and the one place where the server's XML is read.
 *
 * Every response has one shape: a root element whose attributes give the status
 * (status="1" is success; message, returnCode, title, lastPage), and whose child elements are the
 * records of the answer, each with its fields as attributes named as the model's fields
 * (&lt;action type="1" zid="3" title="News"/&gt;, &lt;category id="2" name="Sport"&gt;...,
 * &lt;item .../&gt;). Long text stands in a child element of the same name (&lt;html&gt;, &lt;content&gt;).
 * Actions that go with a record are its &lt;action&gt; children.
 */
public class PageResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public int status;
	public String message = "";
	public int returnCode;
	public String title = "";
	/**
	 * Defaults to true, so a bare PageResult means there is no further page.
	 */
	public boolean lastPage = true;
	public boolean retryDisabled;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public PageResult() {
	}

	public PageResult(Element root) {
		status = intAttr(root, "status");
		// Only status 1 counts as success, so a missing status reads as 0 and fails.
		success = status == 1;
		message = attr(root, "message");
		returnCode = intAttr(root, "returnCode");
		title = attr(root, "title");
		// Only "0" means more pages follow. An absent value or any other value marks the last
		// page.
		lastPage = !"0".equals(attr(root, "lastPage"));
		retryDisabled = boolAttr(root, "retryDisabled");
		// The root's own <action> children are taken as the actions.
		actions = ActionItem.children(root);
	}

	/** Parses a response; a body that is not XML throws, as a failed connection does. */
	public static Element parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// The string is encoded to UTF-8 bytes before parsing, and a null xml throws.
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
	}

	/** The direct children of parent named name. */
	public static ArrayList<Element> children(Element parent, String name) {
		ArrayList<Element> list = new ArrayList<Element>();
		// Only direct children are taken, and names are compared exactly, with case.
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && node.getNodeName().equals(name)) {
				list.add((Element) node);
			}
		}
		return list;
	}

	public static Element child(Element parent, String name) {
		ArrayList<Element> list = children(parent, name);
		// The first match is used, and null means there is none.
		return list.isEmpty() ? null : list.get(0);
	}

	/** An attribute, or else the text of a child element of that name; "" when neither is there. */
	public static String attr(Element element, String name) {
		// An attribute wins even when it is empty, so name="" returns "" and the child element is
		// never looked at.
		if (element.hasAttribute(name)) {
			return element.getAttribute(name);
		}
		Element child = child(element, name);
		// getTextContent joins the text of all descendants.
		return child == null ? "" : child.getTextContent();
	}

	public static int intAttr(Element element, String name) {
		String value = attr(element, name);
		// "" gives 0 and " 12 " gives 12. " " is not "", so it trims to "" and parseInt throws, as
		// any non-number does.
		return value.equals("") ? 0 : Integer.parseInt(value.trim());
	}

	public static boolean boolAttr(Element element, String name) {
		String value = attr(element, name);
		// "1", "true" and "TRUE" are true. "yes", "0" and "" are false.
		return value.equals("1") || value.equalsIgnoreCase("true");
	}
}
