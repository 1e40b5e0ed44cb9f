package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * One field of an action group's form (&lt;field name label type value options sourceId/&gt;): type
 * text, email, number, password, textarea (held at 140 characters), check, select (options
 * separated by '|'), label, image (the picture at sourceId), photo (from the camera), upload (an
 * image from the gallery) or file (from the file chooser).
 */
public class SourceItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String name = "";
	public String label = "";
	public String type = "";
	public String value = "";
	public String options = "";
	public String sourceId = "";

	/**
	 * Every default is overwritten here, so a field stays empty only if attr returns empty for a
	 * missing attribute.
	 */
	public SourceItem(Element e) {
		name = PageResult.attr(e, "name");
		label = PageResult.attr(e, "label");
		type = PageResult.attr(e, "type");
		value = PageResult.attr(e, "value");
		options = PageResult.attr(e, "options");
		sourceId = PageResult.attr(e, "sourceId");
	}
}
