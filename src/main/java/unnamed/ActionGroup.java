package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * An action group: the form that an action of type 3 opens in ActionView
 * (/content/ActionGroup.aspx, root attributes id and title). Its &lt;field&gt; children are the
 * form's fields, its &lt;action&gt; children the form's buttons. Sent as the "ApiFormShowList" extra.
 */
public class ActionGroup implements Serializable {
	private static final long serialVersionUID = 1L;

	public PageResult status = new PageResult();
	public int id;
	public String title = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<SourceItem> fields = new ArrayList<SourceItem>();

	public ActionGroup(String xml) throws Exception {
		// Parses xml, then reads its root as the constructor below does.
		this(PageResult.parse(xml));
	}

	public ActionGroup(Element root) {
		status = new PageResult(root);
		id = PageResult.intAttr(root, "id");
		title = PageResult.attr(root, "title");
		actions = ActionItem.children(root);
		// Each <field> child becomes a field, in document order. The buttons come from the
		// <action> children read above.
		for (Element e : PageResult.children(root, "field")) {
			fields.add(new SourceItem(e));
		}
	}
}
