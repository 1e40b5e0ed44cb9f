package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * The home's ad (&lt;adv imageUrl linkUrl intervalMinutes/&gt;): a picture opening linkUrl, shown at
 * start-up when intervalMinutes have passed since it was last shown.
 */
public class AdvInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl = "";
	public String linkUrl = "";
	public int intervalMinutes;

	public AdvInfo(Element e) {
		imageUrl = PageResult.attr(e, "imageUrl");
		linkUrl = PageResult.attr(e, "linkUrl");
		intervalMinutes = PageResult.intAttr(e, "intervalMinutes");
	}
}
