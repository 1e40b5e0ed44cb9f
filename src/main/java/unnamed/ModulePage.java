package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A module page (/content/ModulePage.aspx, or the home's &lt;modulePage&gt;): either HTML (an
 * &lt;html&gt; child) or &lt;module&gt; records laid out one under another on a background colour
 * ("#RRGGBB"; 0 for none) or image. Sent as the "ModulePage" extra.
 */
public class ModulePage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PageResult result = new PageResult();
	public String html = "";
	public int backgroundColor;
	public String backgroundImage = "";
	public ArrayList<ModuleInfo> modules = new ArrayList<ModuleInfo>();

	public ModulePage(String xml) throws Exception {
		// Throws when the body is not XML, so the caller sees a failed parse rather than an empty
		// page.
		this(PageResult.parse(xml));
	}

	public ModulePage(Element e) {
		result = new PageResult(e);
		// With attr, the HTML may come as an attribute or as the text of an <html> child.
		html = PageResult.attr(e, "html");
		backgroundColor = ModuleInfo.colorAttr(e, "backgroundColor");
		backgroundImage = PageResult.attr(e, "backgroundImage");
		for (Element module : PageResult.children(e, "module")) {
			modules.add(new ModuleInfo(module));
		}
	}
}
