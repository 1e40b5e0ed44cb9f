package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * How the app shows its home (&lt;webMode mode startPage/&gt;): mode 0 the app's own home, 1 the
 * HTML mode (HtmlModeActivity), 2 the bundled web app whose first page is startPage (under
 * assets/www). Sent as the "WebModeInfo" extra.
 */
public class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int mode;
	public String startPage = "";

	/**
	 * Leaves mode 0, the app's own home, and an empty start page.
	 */
	public WebModeInfo() {
	}

	public WebModeInfo(Element e) {
		mode = PageResult.intAttr(e, "mode");
		startPage = PageResult.attr(e, "startPage");
	}
}
