package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * The home (/content/ZIDList.aspx?ZID=0): the &lt;category&gt; records of the icon grid or list
 * menu (menuStyle 0 grid, else list), the top navigation row (the top-level &lt;action&gt;s), and
 * in place of the menu an &lt;html&gt; text or a &lt;modulePage&gt;. modulePage and adv are null
 * when the home has none; webMode, when the home names none, is the plain home (mode 0).
 */
public class ZidListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ArrayList<ActionCategory> categories = new ArrayList<ActionCategory>();
	public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	public int menuStyle;
	public boolean hideAccount;
	public String html = "";
	public ModulePage modulePage;
	public WebModeInfo webMode = new WebModeInfo();
	public AdvInfo adv;

	public ZidListResult(String xml) throws Exception {
		// The whole string is parsed to its root first, and parse failures propagate as the
		// declared Exception.
		this(PageResult.parse(xml));
	}

	public ZidListResult(Element root) {
		for (Element e : PageResult.children(root, "category")) {
			categories.add(new ActionCategory(e));
		}
		// This replaces the empty initial list with whatever ActionItem.children reads from root.
		actionItems = ActionItem.children(root);
		// A missing attribute and 0 both select the grid, and any other value selects the list.
		menuStyle = PageResult.intAttr(root, "menuStyle");
		hideAccount = PageResult.boolAttr(root, "hideAccount");
		html = PageResult.attr(root, "html");
		Element e = PageResult.child(root, "modulePage");
		if (e != null) {
			modulePage = new ModulePage(e);
		}
		e = PageResult.child(root, "webMode");
		if (e != null) {
			webMode = new WebModeInfo(e);
		}
		e = PageResult.child(root, "adv");
		if (e != null) {
			adv = new AdvInfo(e);
		}
	}
}
